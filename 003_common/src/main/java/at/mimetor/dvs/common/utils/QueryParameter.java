package at.mimetor.dvs.common.utils;

/**
 * Name and value of a query parameter
 */
public class QueryParameter {

	private String _name;

	private Object _value;

	public QueryParameter(String name, Object value) {
		_name = name;
		_value = value;
	}

	public String getName() {
		return _name;
	}

	public Object getValue() {
		return _value;
	}
}
