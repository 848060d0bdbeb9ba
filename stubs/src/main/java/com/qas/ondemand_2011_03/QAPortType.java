package com.qas.ondemand_2011_03;

/**
 * Stand-in for the address search client's service port: the eight operations of the address
 * search server.
 */
public interface QAPortType {

    /**
     * @param argRequest the data set, engine, layout and search text
     * @return a picklist, or an address with its verify level
     */
    QASearchResult doSearch(QASearch argRequest);

    /**
     * @param argRequest the data set, engine and layout
     * @return whether a search can run
     */
    QASearchOk doCanSearch(QACanSearch argRequest);

    /**
     * @param argRequest a picklist entry's moniker and the refinement text
     * @return the refined picklist
     */
    Picklist doRefine(QARefine argRequest);

    /**
     * @param argRequest a picklist entry's moniker and the layout
     * @return the formatted address
     */
    Address doGetAddress(QAGetAddress argRequest);

    /**
     * @param argRequest the data set
     * @return its layouts
     */
    QALayouts doGetLayouts(QAGetLayouts argRequest);

    /**
     * @param argRequest the data set and layout
     * @return its example addresses
     */
    QAExampleAddresses doGetExampleAddresses(QAGetExampleAddresses argRequest);

    /**
     * @param argRequest the localisation
     * @return the licensed data sets
     */
    QAData doGetData(QAGetData argRequest);

    /**
     * @param argRequest the data set and engine
     * @return its search prompts
     */
    QAPromptSet doGetPromptSet(QAGetPromptSet argRequest);
}
