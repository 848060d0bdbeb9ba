package oracle.retail.xstore.avs.impl.response;

import dtv.xst.dao.crm.IPartyLocaleInformation;

import java.util.List;

import oracle.retail.xstore.avs.IAddressLineAndAddressId;
import oracle.retail.xstore.avs.IAddressVerificationResponse;
import oracle.retail.xstore.avs.impl.SearchResultEnum;

/**
 * Stand-in for the host's address verification response bean.
 */
public class AddressVerificationResponse implements IAddressVerificationResponse {

    private List<IAddressLineAndAddressId> _matches;
    private SearchResultEnum _searchResult;
    private boolean _moreMatchesThanRequested;
    private IPartyLocaleInformation _retrievedAddress;
    private boolean _retrievedAddressNotComplete;
    private String _additionalDataPrompt;
    private int _originalReponsePicklistSize;

    @Override
    public List<IAddressLineAndAddressId> getMatches() {
        return _matches;
    }

    @Override
    public void setMatches(List<IAddressLineAndAddressId> argMatches) {
        _matches = argMatches;
    }

    @Override
    public SearchResultEnum getSearchResult() {
        return _searchResult;
    }

    @Override
    public void setSearchResult(SearchResultEnum argSearchResult) {
        _searchResult = argSearchResult;
    }

    @Override
    public void setMoreMatchesThanRequested(boolean argMoreMatchesThanRequested) {
        _moreMatchesThanRequested = argMoreMatchesThanRequested;
    }

    @Override
    public IPartyLocaleInformation getRetrievedAddress() {
        return _retrievedAddress;
    }

    @Override
    public void setRetrievedAddress(IPartyLocaleInformation argRetrievedAddress) {
        _retrievedAddress = argRetrievedAddress;
    }

    @Override
    public boolean isRetrievedAddressNotComplete() {
        return _retrievedAddressNotComplete;
    }

    @Override
    public void setRetrievedAddressNotComplete(boolean argRetrievedAddressNotComplete) {
        _retrievedAddressNotComplete = argRetrievedAddressNotComplete;
    }

    @Override
    public void setAdditionalDataPrompt(String argAdditionalDataPrompt) {
        _additionalDataPrompt = argAdditionalDataPrompt;
    }

    @Override
    public int getOriginalReponsePicklistSize() {
        return _originalReponsePicklistSize;
    }

    @Override
    public void setOriginalReponsePicklistSize(int argOriginalReponsePicklistSize) {
        _originalReponsePicklistSize = argOriginalReponsePicklistSize;
    }
}
