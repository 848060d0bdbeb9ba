package com.qas.ondemand_2011_03;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the address search client's address: its lines in a layout.
 */
public class QAAddressType {

    private List<AddressLineType> _addressLine = new ArrayList<>();

    /** @return the addressLine */
    public List<AddressLineType> getAddressLine() {
        return _addressLine;
    }
}
