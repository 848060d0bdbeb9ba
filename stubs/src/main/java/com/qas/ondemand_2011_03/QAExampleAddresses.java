package com.qas.ondemand_2011_03;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the address search client's example addresses reply.
 */
public class QAExampleAddresses {

    private List<QAExampleAddress> _exampleAddress = new ArrayList<>();

    /** @return the exampleAddress */
    public List<QAExampleAddress> getExampleAddress() {
        return _exampleAddress;
    }
}
