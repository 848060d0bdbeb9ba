package oracle.retail.xstore.avs;

import dtv.service.req.IServiceResponse;
import dtv.xst.dao.crm.IPartyLocaleInformation;

import java.util.List;

import oracle.retail.xstore.avs.impl.SearchResultEnum;

/**
 * Stand-in for the host's address verification response.
 */
public interface IAddressVerificationResponse extends IServiceResponse {

    /** @return the matches */
    List<IAddressLineAndAddressId> getMatches();

    /** @param argMatches the matches */
    void setMatches(List<IAddressLineAndAddressId> argMatches);

    /** @return the searchResult */
    SearchResultEnum getSearchResult();

    /** @param argSearchResult the searchResult */
    void setSearchResult(SearchResultEnum argSearchResult);

    /** @param argMoreMatchesThanRequested the moreMatchesThanRequested */
    void setMoreMatchesThanRequested(boolean argMoreMatchesThanRequested);

    /** @return the retrievedAddress */
    IPartyLocaleInformation getRetrievedAddress();

    /** @param argRetrievedAddress the retrievedAddress */
    void setRetrievedAddress(IPartyLocaleInformation argRetrievedAddress);

    /** @return the retrievedAddressNotComplete */
    boolean isRetrievedAddressNotComplete();

    /** @param argRetrievedAddressNotComplete the retrievedAddressNotComplete */
    void setRetrievedAddressNotComplete(boolean argRetrievedAddressNotComplete);

    /** @param argAdditionalDataPrompt the additionalDataPrompt */
    void setAdditionalDataPrompt(String argAdditionalDataPrompt);

    /** @return the originalReponsePicklistSize */
    int getOriginalReponsePicklistSize();

    /** @param argOriginalReponsePicklistSize the originalReponsePicklistSize */
    void setOriginalReponsePicklistSize(int argOriginalReponsePicklistSize);
}
