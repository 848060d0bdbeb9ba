package oracle.retail.xstore.avs.impl.response;

import java.util.List;

import oracle.retail.xstore.avs.ILicencedCountriesResponse;

/**
 * Stand-in for the host's licensed countries response bean.
 */
public class LicencedCountriesResponse implements ILicencedCountriesResponse {

    private List<String> _licencedCountries;

    @Override
    public List<String> getLicencedCountries() {
        return _licencedCountries;
    }

    @Override
    public void setLicencedCountries(List<String> argLicencedCountries) {
        _licencedCountries = argLicencedCountries;
    }
}
