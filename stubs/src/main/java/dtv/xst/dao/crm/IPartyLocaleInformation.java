package dtv.xst.dao.crm;

/**
 * Stand-in for the host's party locale (a customer's address) data object.
 */
public interface IPartyLocaleInformation {

    /** @return the address1 */
    String getAddress1();

    /** @param argAddress1 the address1 */
    void setAddress1(String argAddress1);

    /** @return the address2 */
    String getAddress2();

    /** @param argAddress2 the address2 */
    void setAddress2(String argAddress2);

    /** @return the address3 */
    String getAddress3();

    /** @param argAddress3 the address3 */
    void setAddress3(String argAddress3);

    /** @return the address4 */
    String getAddress4();

    /** @param argAddress4 the address4 */
    void setAddress4(String argAddress4);

    /** @return the city */
    String getCity();

    /** @param argCity the city */
    void setCity(String argCity);

    /** @return the state */
    String getState();

    /** @param argState the state */
    void setState(String argState);

    /** @return the postalCode */
    String getPostalCode();

    /** @param argPostalCode the postalCode */
    void setPostalCode(String argPostalCode);

    /** @return the country */
    String getCountry();

    /** @param argCountry the country */
    void setCountry(String argCountry);
}
