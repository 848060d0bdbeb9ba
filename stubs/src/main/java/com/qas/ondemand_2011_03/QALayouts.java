package com.qas.ondemand_2011_03;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the address search client's layouts reply.
 */
public class QALayouts {

    private List<QALayout> _layout = new ArrayList<>();

    /** @return the layout */
    public List<QALayout> getLayout() {
        return _layout;
    }
}
