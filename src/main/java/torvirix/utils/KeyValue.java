package torvirix.utils;

/**
 * Element de liste : une cle, et la valeur affichee. Deux elements sont egaux par leur cle.
 */
public class KeyValue {

	private String key;
	private String value;

	public KeyValue(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String toString() {
		return value;
	}

	public boolean equals(Object o) {
		return o instanceof KeyValue && String.valueOf(key).equals(String.valueOf(((KeyValue) o).key));
	}

	public int hashCode() {
		return String.valueOf(key).hashCode();
	}
}
