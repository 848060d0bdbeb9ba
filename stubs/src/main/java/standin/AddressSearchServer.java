package standin;

import com.qas.ondemand_2011_03.Address;
import com.qas.ondemand_2011_03.AddressLineType;
import com.qas.ondemand_2011_03.EngineEnumType;
import com.qas.ondemand_2011_03.LineContentType;
import com.qas.ondemand_2011_03.Picklist;
import com.qas.ondemand_2011_03.PicklistEntryType;
import com.qas.ondemand_2011_03.PromptLine;
import com.qas.ondemand_2011_03.QAAddressType;
import com.qas.ondemand_2011_03.QACanSearch;
import com.qas.ondemand_2011_03.QAData;
import com.qas.ondemand_2011_03.QADataSet;
import com.qas.ondemand_2011_03.QAExampleAddress;
import com.qas.ondemand_2011_03.QAExampleAddresses;
import com.qas.ondemand_2011_03.QAGetAddress;
import com.qas.ondemand_2011_03.QAGetData;
import com.qas.ondemand_2011_03.QAGetExampleAddresses;
import com.qas.ondemand_2011_03.QAGetLayouts;
import com.qas.ondemand_2011_03.QAGetPromptSet;
import com.qas.ondemand_2011_03.QALayout;
import com.qas.ondemand_2011_03.QALayouts;
import com.qas.ondemand_2011_03.QAPicklistType;
import com.qas.ondemand_2011_03.QAPortType;
import com.qas.ondemand_2011_03.QAPromptSet;
import com.qas.ondemand_2011_03.QARefine;
import com.qas.ondemand_2011_03.QASearch;
import com.qas.ondemand_2011_03.QASearchOk;
import com.qas.ondemand_2011_03.QASearchResult;
import com.qas.ondemand_2011_03.VerifyLevelType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in for the outside address search server (the QAS port), which is a licensed web service that
 * can't be had here. It answers the eight port operations in process, computing each answer from the
 * request and the small address data file standin/address-data.txt.
 * <p>
 * Matches on one street in one postcode make one range entry; any other match is an address entry.
 * Monikers are "A" (an address) or "R" (the range of that address's street and postcode) followed by
 * the address's index in the file.
 * </p>
 */
public class AddressSearchServer implements QAPortType {

    private static final String DATA_FILE = "/standin/address-data.txt";

    /** Data sets by id, in file order. */
    private final Map<String, DataSet> _dataSets = new LinkedHashMap<>();

    /** Every address of every data set, in file order; monikers hold the index. */
    private final List<AddressRecord> _addresses = new ArrayList<>();

    /**
     * Loads the address data file.
     *
     * @throws IOException when the file can't be read
     */
    public AddressSearchServer() throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                AddressSearchServer.class.getResourceAsStream(DATA_FILE), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    String[] fields = line.split("\\|", -1);
                    DataSet dataSet = _dataSets.computeIfAbsent(fields[0], DataSet::new);
                    List<String> values = Arrays.asList(fields).subList(2, fields.length);
                    if ("layout".equals(fields[1])) {
                        dataSet._layouts.put(values.get(0), values.subList(1, values.size()));
                    } else if ("prompt".equals(fields[1])) {
                        dataSet._prompts.add(values.get(0));
                    } else {
                        AddressRecord address = new AddressRecord(_addresses.size(), dataSet, values);
                        _addresses.add(address);
                        dataSet._addresses.add(address);
                    }
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public QASearchResult doSearch(QASearch argRequest) {
        DataSet dataSet = getDataSet(argRequest.getCountry());
        List<String> layout = dataSet.getLayout(argRequest.getLayout());
        // Each trimmed, non-empty term must stand in the address as whole words, ignoring case.
        List<Pattern> terms = new ArrayList<>();
        for (String term : argRequest.getSearch().split("\\|")) {
            if (!term.isBlank()) {
                // Each bar-separated term has to appear as exact whole words, ignoring case, so
                // input with a typo or a cut-off word finds nothing here. The real QAS service
                // also matches partial and misspelled input.
                terms.add(Pattern.compile("(?<!\\w)" + Pattern.quote(term.trim()) + "(?!\\w)", Pattern.CASE_INSENSITIVE));
            }
        }
        List<AddressRecord> matches = new ArrayList<>();
        for (AddressRecord address : dataSet._addresses) {
            if (address.matches(terms)) {
                matches.add(address);
            }
        }
        List<PicklistEntryType> entries = toEntries(matches);

        QASearchResult result = new QASearchResult();
        VerifyLevelType level = VerifyLevelType.MULTIPLE;
        if (entries.isEmpty()) {
            level = VerifyLevelType.NONE;
        } else if (entries.size() == 1) {
            level = entries.get(0).getFullAddress() ? VerifyLevelType.VERIFIED : VerifyLevelType.PREMISES_PARTIAL;
        }
        result.setVerifyLevel(level);
        if (argRequest.getEngine().getValue() == EngineEnumType.VERIFICATION
                && (level == VerifyLevelType.NONE || level == VerifyLevelType.VERIFIED)) {
            result.setQAAddress(level == VerifyLevelType.NONE ? new QAAddressType() : matches.get(0).format(layout));
        } else {
            result.setQAPicklist(toPicklist(dataSet, entries, argRequest.getEngine().getThreshold()));
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public QASearchOk doCanSearch(QACanSearch argRequest) {
        QASearchOk searchOk = new QASearchOk();
        try {
            getDataSet(argRequest.getCountry()).getLayout(argRequest.getLayout());
            searchOk.setIsOk(true);
        } catch (IllegalArgumentException ex) {
            searchOk.setErrorMessage(ex.getMessage());
        }
        return searchOk;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Picklist doRefine(QARefine argRequest) {
        AddressRecord address = getAddress(argRequest.getMoniker());
        address._dataSet.getLayout(argRequest.getLayout());
        List<PicklistEntryType> entries;
        if (argRequest.getMoniker().startsWith("A")) {
            entries = toEntries(List.of(address));
        } else if (argRequest.getRefinement() == null || argRequest.getRefinement().isBlank()) {
            entries = toEntries(address.getRange());
        } else {
            List<AddressRecord> premises = new ArrayList<>();
            for (AddressRecord candidate : address.getRange()) {
                if (candidate._premise.equals(argRequest.getRefinement().trim())) {
                    premises.add(candidate);
                }
            }
            entries = toEntries(premises);
        }
        Picklist picklist = new Picklist();
        picklist.setQAPicklist(toPicklist(address._dataSet, entries, argRequest.getThreshold()));
        return picklist;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Address doGetAddress(QAGetAddress argRequest) {
        if (!argRequest.getMoniker().startsWith("A")) {
            throw new IllegalArgumentException("Moniker [" + argRequest.getMoniker() + "] is not an address.");
        }
        AddressRecord address = getAddress(argRequest.getMoniker());
        Address result = new Address();
        result.setQAAddress(address.format(address._dataSet.getLayout(argRequest.getLayout())));
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public QALayouts doGetLayouts(QAGetLayouts argRequest) {
        QALayouts layouts = new QALayouts();
        for (String name : getDataSet(argRequest.getCountry())._layouts.keySet()) {
            QALayout layout = new QALayout();
            layout.setName(name);
            layouts.getLayout().add(layout);
        }
        return layouts;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public QAExampleAddresses doGetExampleAddresses(QAGetExampleAddresses argRequest) {
        DataSet dataSet = getDataSet(argRequest.getCountry());
        List<String> layout = dataSet.getLayout(argRequest.getLayout());
        QAExampleAddresses examples = new QAExampleAddresses();
        for (AddressRecord address : dataSet._addresses.subList(0, Math.min(2, dataSet._addresses.size()))) {
            QAExampleAddress example = new QAExampleAddress();
            example.setComment(address.getPicklistText());
            example.setAddress(address.format(layout));
            examples.getExampleAddress().add(example);
        }
        return examples;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public QAData doGetData(QAGetData argRequest) {
        QAData data = new QAData();
        for (String id : _dataSets.keySet()) {
            QADataSet dataSet = new QADataSet();
            // Only the ID is filled in. The real service also gives each data set a name, so a
            // name read from this result is null here.
            dataSet.setID(id);
            data.getDataSet().add(dataSet);
        }
        return data;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public QAPromptSet doGetPromptSet(QAGetPromptSet argRequest) {
        QAPromptSet promptSet = new QAPromptSet();
        for (String prompt : getDataSet(argRequest.getCountry())._prompts) {
            PromptLine line = new PromptLine();
            line.setPrompt(prompt);
            promptSet.getLine().add(line);
        }
        return promptSet;
    }

    private DataSet getDataSet(String argId) {
        DataSet dataSet = _dataSets.get(argId);
        if (dataSet == null) {
            throw new IllegalArgumentException("No data set [" + argId + "].");
        }
        return dataSet;
    }

    private AddressRecord getAddress(String argMoniker) {
        try {
            return _addresses.get(Integer.parseInt(argMoniker.substring(1)));
        } catch (RuntimeException ex) {
            throw new IllegalArgumentException("Unknown moniker [" + argMoniker + "].", ex);
        }
    }

    /** One entry for each street and postcode: a range where it holds several of the addresses. */
    private static List<PicklistEntryType> toEntries(List<AddressRecord> argAddresses) {
        Map<String, List<AddressRecord>> groups = new LinkedHashMap<>();
        for (AddressRecord address : argAddresses) {
            groups.computeIfAbsent(address.getRangeKey(), key -> new ArrayList<>()).add(address);
        }
        List<PicklistEntryType> entries = new ArrayList<>();
        for (List<AddressRecord> group : groups.values()) {
            AddressRecord first = group.get(0);
            PicklistEntryType entry = new PicklistEntryType();
            if (group.size() == 1) {
                // These monikers are built from the record index, and getAddress parses them back.
                // The real service's monikers are opaque strings that a caller can only pass back
                // unchanged, so no code should rely on this "A"/"R" form.
                entry.setMoniker("A" + first._index);
                entry.setPicklist(first.getPicklistText());
                entry.setFullAddress(true);
            } else {
                entry.setMoniker("R" + first._index);
                entry.setPicklist(first._premise + " ... " + group.get(group.size() - 1).getPicklistText());
                entry.setUnresolvableRange(true);
            }
            entry.setPartialAddress(entry.getPicklist());
            entry.setPostcode(first._postcode);
            entries.add(entry);
        }
        return entries;
    }

    private static QAPicklistType toPicklist(DataSet argDataSet, List<PicklistEntryType> argEntries, Integer argThreshold) {
        QAPicklistType picklist = new QAPicklistType();
        picklist.setTotal(BigInteger.valueOf(argEntries.size()));
        picklist.getPicklistEntry().addAll(argEntries);
        picklist.setMaxMatches(argThreshold != null && argEntries.size() > argThreshold);
        picklist.setPrompt(argDataSet._prompts.isEmpty() ? null : argDataSet._prompts.get(0));
        return picklist;
    }

    /** A data set: its layouts' line labels, its prompts and its addresses. */
    private static class DataSet {

        private final String _id;
        private final Map<String, List<String>> _layouts = new LinkedHashMap<>();
        private final List<String> _prompts = new ArrayList<>();
        private final List<AddressRecord> _addresses = new ArrayList<>();

        DataSet(String argId) {
            _id = argId;
        }

        List<String> getLayout(String argName) {
            List<String> labels = _layouts.get(argName);
            if (labels == null) {
                throw new IllegalArgumentException("No layout [" + argName + "] in data set [" + _id + "].");
            }
            return labels;
        }
    }

    /** One address of the data file. */
    private static class AddressRecord {

        private final int _index;
        private final DataSet _dataSet;
        private final String _premise;
        private final String _street;
        private final List<String> _streetLines = new ArrayList<>();
        private final String _town;
        private final String _state;
        private final String _postcode;

        AddressRecord(int argIndex, DataSet argDataSet, List<String> argFields) {
            int count = argFields.size();
            _index = argIndex;
            _dataSet = argDataSet;
            _premise = argFields.get(0);
            _street = argFields.get(1);
            _streetLines.add(_premise + " " + _street);
            _streetLines.addAll(argFields.subList(2, count - 3));
            _town = argFields.get(count - 3);
            _state = argFields.get(count - 2);
            _postcode = argFields.get(count - 1);
        }

        /** Every term's pattern is found in the address's text. */
        boolean matches(List<Pattern> argTerms) {
            String text = String.join(" ", _streetLines) + " " + _town + " " + _state + " " + _postcode;
            for (Pattern term : argTerms) {
                if (!term.matcher(text).find()) {
                    return false;
                }
            }
            return true;
        }

        String getRangeKey() {
            return _street + "|" + _postcode;
        }

        List<AddressRecord> getRange() {
            List<AddressRecord> range = new ArrayList<>();
            for (AddressRecord address : _dataSet._addresses) {
                if (address.getRangeKey().equals(getRangeKey())) {
                    range.add(address);
                }
            }
            return range;
        }

        String getPicklistText() {
            return _premise + " " + _street + ", " + _town + ", " + _state + " " + _postcode;
        }

        /** The street lines fill the layout's street labels, the last taking any left over. */
        QAAddressType format(List<String> argLabels) {
            QAAddressType address = new QAAddressType();
            int streetLabels = argLabels.size() - 3;
            for (int i = 0; i < streetLabels; i++) {
                String line = "";
                if (i < _streetLines.size()) {
                    line = (i < streetLabels - 1) ? _streetLines.get(i)
                            : String.join(", ", _streetLines.subList(i, _streetLines.size()));
                }
                address.getAddressLine().add(line(argLabels.get(i), line, LineContentType.NONE));
            }
            address.getAddressLine().add(line(argLabels.get(streetLabels), _town, LineContentType.ADDRESS));
            address.getAddressLine().add(line(argLabels.get(streetLabels + 1), _state, LineContentType.ADDRESS));
            address.getAddressLine().add(line(argLabels.get(streetLabels + 2), _postcode, LineContentType.ADDRESS));
            return address;
        }

        private static AddressLineType line(String argLabel, String argLine, LineContentType argContent) {
            AddressLineType line = new AddressLineType();
            line.setLabel(argLabel);
            line.setLine(argLine);
            line.setLineContent(argContent);
            return line;
        }
    }
}
