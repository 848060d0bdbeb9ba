/*
 * Holds the list of address prompt strings that a caller sets and reads back unchanged; there is
 * no copying or validation, and the list stays null until it is set.
 */
package oracle.retail.avs.qas.impl;

import java.util.List;

import oracle.retail.avs.qas.IAddressPromptsResponse;

public class AddressPromptsResponseImpl implements IAddressPromptsResponse {

    /** Field to hold prompts **/
    private List<String> _prompts;

    /**
     * {@inheritDoc}
     */
    @Override
    public List<String> getAddressPrompts() {
        return _prompts;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAddressPrompts(List<String> argPrompts) {
        _prompts = argPrompts;
    }

}
