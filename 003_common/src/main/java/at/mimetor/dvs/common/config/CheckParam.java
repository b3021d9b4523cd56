/*
 * Holds the validation rule for one CSV column: its header text, the index of the column whose
 * presence makes it required (negative means always, null means never), an optional maximum
 * length, and whether only true or false is allowed.
 */
package at.mimetor.dvs.common.config;

class CheckParam {
    private String _description;
    private Integer _mandatory;
    private Integer _maxLength;
    private boolean _checkBoolean;

    CheckParam(String description, Integer mandatory, Integer maxLength, boolean checkBoolean) {
        _description = description;
        _mandatory = mandatory;
        _maxLength = maxLength;
        _checkBoolean = checkBoolean;
    }

    public String getDescription() {
        return _description;
    }

    public Integer getMandatory() {
        return _mandatory;
    }

    public Integer getMaxLength() {
        return _maxLength;
    }

    public boolean checkBoolean() {
        return _checkBoolean;
    }
}
