package com.qas.ondemand_2011_03;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the address search client's licensed data sets reply.
 */
public class QAData {

    private List<QADataSet> _dataSet = new ArrayList<>();

    /** @return the dataSet */
    public List<QADataSet> getDataSet() {
        return _dataSet;
    }
}
