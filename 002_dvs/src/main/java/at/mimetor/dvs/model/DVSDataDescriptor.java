package at.mimetor.dvs.model;

import at.mimetor.dvs.util.DVSUtils;

public class DVSDataDescriptor {
	private String link = "";
	private String contentType = "";
	private boolean signed = false;
	private boolean encrypted = false;
	private boolean zipped = false;
	private String hash = "";
	
	// hidden
	protected DVSDataDescriptor() {
	}

	/**
	 * @return the link
	 */
	public String getLink() {
		return link;
	}

	/**
	 * @param link the link to set
	 */
	public void setLink(String link) throws InvalidDataException {
		if (!DVSUtils.isValidLengthValue(link, 64)) {
			throw new InvalidDataException("Ungueltiger Link [" + link + "] angegeben. Maximallaenge=64");
		}
		this.link = link;
	}

	/**
	 * @return the contentType
	 */
	public String getContentType() {
		return contentType;
	}
	
	/**
	 * @param type the contentType to set
	 */
	public void setContentType(String type) throws InvalidDataException {
		if (!DVSUtils.isValidLengthValue(type, 12)) {
			throw new InvalidDataException("Ungueltiger Inhalt [" + type + "] angegeben. Maximallaenge=12");
		}
		this.contentType = type;
	}

	/**
	 * @return the signed
	 */
	public boolean isSigned() {
		return signed;
	}

	/**
	 * @param signed the signed to set
	 */
	public void setSigned(boolean signed) {
		this.signed = signed;
	}

	/**
	 * @return the encrypted
	 */
	public boolean isEncrypted() {
		return encrypted;
	}

	/**
	 * @param encrypted the encrypted to set
	 */
	public void setEncrypted(boolean encrypted) {
		this.encrypted = encrypted;
	}

	/**
	 * @return the compressed
	 */
	public boolean isZipped() {
		return zipped;
	}

	/**
	 * @param zipped the compressed to set
	 */
	public void setZipped(boolean zipped) {
		this.zipped = zipped;
	}

	/**
	 * @return the hash
	 */
	public String getHash() {
		return hash;
	}

	/**
	 * @param hash the hash to set
	 */
	public void setHash(String hash) throws InvalidDataException {
		if (!DVSUtils.isValidLengthValue(hash, 128)) {
			throw new InvalidDataException("Ungueltiger Hashwert [" + hash + "] angegeben. Maximallaenge=128");
		}
		this.hash = hash;
	}

	@Override
	public Object clone() {
		DVSDataDescriptor clone = new DVSDataDescriptor();
		try {
			clone.setContentType(getContentType());
			clone.setEncrypted(isEncrypted());
			clone.setHash(getHash());
			clone.setLink(getLink());
			clone.setSigned(isSigned());
			clone.setZipped(isZipped());
		} catch (InvalidDataException e) {
			// values were already validated when set
		}
		return clone;
	}
}
