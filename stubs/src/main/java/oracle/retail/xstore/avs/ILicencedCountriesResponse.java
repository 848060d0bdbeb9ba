package oracle.retail.xstore.avs;

import dtv.service.req.IServiceResponse;

import java.util.List;

/**
 * Stand-in for the host's response that lists the licensed countries.
 */
public interface ILicencedCountriesResponse extends IServiceResponse {

    /** @return the licencedCountries */
    List<String> getLicencedCountries();

    /** @param argLicencedCountries the licencedCountries */
    void setLicencedCountries(List<String> argLicencedCountries);
}
