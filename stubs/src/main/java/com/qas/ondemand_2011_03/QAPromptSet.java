package com.qas.ondemand_2011_03;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the address search client's prompt set reply.
 */
public class QAPromptSet {

    private List<PromptLine> _line = new ArrayList<>();

    /** @return the line */
    public List<PromptLine> getLine() {
        return _line;
    }
}
