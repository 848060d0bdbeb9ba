package com.qas.ondemand_2011_03;

/**
 * Stand-in for the address search client's address line with its layout label.
 */
public class AddressLineType {

    /**
     * The client's line type also carries overflow and truncation flags, which this stub lacks.
     */
    private String _label;
    private String _line;
    private LineContentType _lineContent;

    /** @return the label */
    public String getLabel() {
        return _label;
    }

    /** @param argLabel the label */
    public void setLabel(String argLabel) {
        _label = argLabel;
    }

    /** @return the line */
    public String getLine() {
        return _line;
    }

    /** @param argLine the line */
    public void setLine(String argLine) {
        _line = argLine;
    }

    /** @return the lineContent */
    public LineContentType getLineContent() {
        return _lineContent;
    }

    /** @param argLineContent the lineContent */
    public void setLineContent(LineContentType argLineContent) {
        _lineContent = argLineContent;
    }
}
