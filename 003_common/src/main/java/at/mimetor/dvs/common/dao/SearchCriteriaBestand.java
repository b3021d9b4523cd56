/*
 * Holds Bestand search values as plain strings in two groups, six Paket-prefixed fields and eleven
 * Bestand-prefixed fields. Every field starts null, and each setter stores its argument unchecked,
 * so null is the only sign that a value was never set. The Bestand group repeats column names of
 * the Bestand entity, including status and test, but keeps all of them as text.
 */
package at.mimetor.dvs.common.dao;

public class SearchCriteriaBestand {

	/**
	 * Paket-prefixed values; none of them is validated or trimmed on the way in.
	 */
	private String _paketZvstr;
    private String _paketUvstr;
    private String _paketErdt;
    private String _paketSddt;
    private String _paketSdzt;
    private String _paketEbpa;

    /**
     * Status stays text here, so any string is accepted; Bestand.Status.parse turns a code such as
     * "IM" into the enum and gives null for anything else.
     */
    private String _bestandStatus;
    private String _bestandZvstr;
    private String _bestandUvstr;
    private String _bestandErdt;
    private String _bestandProj;
    private String _bestandAenr;
    private String _bestandEbnr;
    private String _bestandEart;
    private String _bestandList;
    /**
     * A String here, while Bestand.test is a Character, so a caller comparing the two has to
     * convert one side.
     */
    private String _bestandTest;
    private String _bestandZvob;


    public String getPaketZvstr() {
        return _paketZvstr;
    }

    public void setPaketZvstr(String paketZvstr) {
        _paketZvstr = paketZvstr;
    }

    public String getPaketUvstr() {
        return _paketUvstr;
    }

    public void setPaketUvstr(String paketUvstr) {
        _paketUvstr = paketUvstr;
    }

    public String getPaketErdt() {
        return _paketErdt;
    }

    public void setPaketErdt(String paketErdt) {
        _paketErdt = paketErdt;
    }

    public String getPaketSddt() {
        return _paketSddt;
    }

    public void setPaketSddt(String paketSddt) {
        _paketSddt = paketSddt;
    }

    public String getPaketSdzt() {
        return _paketSdzt;
    }

    public void setPaketSdzt(String paketSdzt) {
        _paketSdzt = paketSdzt;
    }

    public String getPaketEbpa() {
        return _paketEbpa;
    }

    public void setPaketEbpa(String paketEbpa) {
        _paketEbpa = paketEbpa;
    }

    public String getBestandStatus() {
        return _bestandStatus;
    }

    public void setBestandStatus(String bestandStatus) {
        _bestandStatus = bestandStatus;
    }

    public String getBestandZvstr() {
        return _bestandZvstr;
    }

    public void setBestandZvstr(String bestandZvstr) {
        _bestandZvstr = bestandZvstr;
    }

    public String getBestandUvstr() {
        return _bestandUvstr;
    }

    public void setBestandUvstr(String bestandUvstr) {
        _bestandUvstr = bestandUvstr;
    }

    public String getBestandErdt() {
        return _bestandErdt;
    }

    public void setBestandErdt(String bestandErdt) {
        _bestandErdt = bestandErdt;
    }

    public String getBestandProj() {
        return _bestandProj;
    }

    public void setBestandProj(String bestandProj) {
        _bestandProj = bestandProj;
    }

    public String getBestandAenr() {
        return _bestandAenr;
    }

    public void setBestandAenr(String bestandAenr) {
        _bestandAenr = bestandAenr;
    }

    public String getBestandEbnr() {
        return _bestandEbnr;
    }

    public void setBestandEbnr(String bestandEbnr) {
        _bestandEbnr = bestandEbnr;
    }

    public String getBestandEart() {
        return _bestandEart;
    }

    public void setBestandEart(String bestandEart) {
        _bestandEart = bestandEart;
    }

    public String getBestandList() {
        return _bestandList;
    }

    public void setBestandList(String bestandList) {
        _bestandList = bestandList;
    }

    public String getBestandTest() {
        return _bestandTest;
    }

    public void setBestandTest(String bestandTest) {
        _bestandTest = bestandTest;
    }

    public String getBestandZvob() {
        return _bestandZvob;
    }

    public void setBestandZvob(String bestandZvob) {
        _bestandZvob = bestandZvob;
    }
}
