/*
 * Holds a layout name and one label each for four address lines, city, state and postal code, all
 * set and read through plain accessors. Of the IAddressLinesToLocaleAdapter methods it implements
 * only getLayout, and leaves adapt to subclasses. Each value stays null until its setter is
 * called.
 */
package oracle.retail.avs.qas;

/**
 * This object provides mapping of address information to locale labels
 */
public abstract class AbstractLocaleAdapter implements IAddressLinesToLocaleAdapter {

    /**
     * Returned by getLayout. While it is null, AbstractQASServiceHandler.getLayout(String) treats
     * the country as unconfigured and throws AvsConfigurationException.
     */
    private String _layout;
    /**
     * Each label keeps whatever its setter last stored. Nothing here checks it for null, blank or
     * duplicate values.
     */
    private String _addressLine1Label;
    private String _addressLine2Label;
    private String _addressLine3Label;
    private String _addressLine4Label;
    private String _cityLabel;
    private String _stateLabel;
    private String _postalCodeLabel;

    public String getAddressLine1Label() {
        return _addressLine1Label;
    }

    public String getAddressLine2Label() {
        return _addressLine2Label;
    }

    public String getAddressLine3Label() {
        return _addressLine3Label;
    }

    public String getAddressLine4Label() {
        return _addressLine4Label;
    }

    public String getCityLabel() {
        return _cityLabel;
    }

    @Override
    public String getLayout() {
        return _layout;
    }

    public String getPostalCodeLabel() {
        return _postalCodeLabel;
    }

    public String getStateLabel() {
        return _stateLabel;
    }

    public void setAddressLine1Label(String argAddressLine1Label) {
        this._addressLine1Label = argAddressLine1Label;
    }

    public void setAddressLine2Label(String argAddressLine2Label) {
        this._addressLine2Label = argAddressLine2Label;
    }

    public void setAddressLine3Label(String argAddressLine3Label) {
        this._addressLine3Label = argAddressLine3Label;
    }

    public void setAddressLine4Label(String argAddressLine4Label) {
        this._addressLine4Label = argAddressLine4Label;
    }

    public void setCityLabel(String argCityLabel) {
        this._cityLabel = argCityLabel;
    }

    public void setLayout(String argLayout) {
        this._layout = argLayout;
    }

    public void setPostalCodeLabel(String argPostalCodeLabel) {
        this._postalCodeLabel = argPostalCodeLabel;
    }

    public void setStateLabel(String argStateLabel) {
        this._stateLabel = argStateLabel;
    }

}
