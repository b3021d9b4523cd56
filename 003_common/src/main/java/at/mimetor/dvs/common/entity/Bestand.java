/*
 * Maps one row of the bestand table as a JPA entity with property access, since the mapping
 * annotations sit on the getters. Each record links to its files through FileBestand rows, which
 * own that link, and points to its binary payload only by the numeric dataId, which the named
 * queries join to Data by equality. The Status enum turns the two-letter status column into a
 * typed value. The files list and the helpers built on it are transient, so they are never written
 * to the table.
 */
package at.mimetor.dvs.common.entity;

import at.mimetor.dvs.common.utils.DateTimeUtil;
import at.mimetor.dvs.common.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Bestand Entity mapped on table "bestand"
 * <p>
 */
@Entity
@Table(name = "bestand")
// @formatter:off
@NamedQueries(
        {
                // findByStatusAndMandant yields pairs of Bestand and Data rather than plain
                // entities, fetch-joins the lazy xmlInfo, keeps only records linked through
                // FileBestand to a File of the given mandantId and sorts by proj, then list; a
                // record linked to two such files comes back twice, and one with a null dataId
                // never matches. findToArchiv takes records that have a dataId, carry the given
                // status and have a lastChange strictly before the cutoff. findByReferenznummer
                // matches on the related XmlInfo's referenzNummer and skips records that have
                // none.
                @NamedQuery(name = "Bestand.findByStatusAndMandant",
                		query = "select b, d from Bestand b left join fetch b.xmlInfo, FileBestand fb, File f, Data d "
                				+ "where fb.bestand.bestandId=b.bestandId AND fb.file.fileId=f.fileId "
                				+ "AND b.status= :status AND f.mandantId = :mandantId AND b.dataId = d.dataId order by b.proj, b.list"),
                @NamedQuery(name = "Bestand.findToArchiv", query = "select b from Bestand b where b.dataId IS NOT NULL AND b.status= :status AND b.lastChange < :lastchange"),
                @NamedQuery(name = "Bestand.findByReferenznummer", query = "select b from Bestand b where b.xmlInfo IS NOT NULL AND b.xmlInfo.referenzNummer= :referenzNummer")
        })
// @formatter:on
public class Bestand implements Serializable {
    // ---------------------------------------------------------------------------------------------
    // MEMBER VARIABLES
    // ---------------------------------------------------------------------------------------------

    private static final long serialVersionUID = 1L;

    /**
     * Primary Key
     */
    private long bestandId;

    /**
     * XmlInfo Entity (optional)
     */
    private XmlInfo xmlInfo;

    /**
     * reference to binary data
     */
    private Long dataId;

    /**
     * NOT NULL
     * status, VARCHAR(2)
     * IM, ED, ID, EM, EB
     */
    private String status;

    /**
     * optional
     * original status, VARCHAR(3)
     */
    private String statusDds;

    /**
     * optional
     * zvstr, VARCHAR(2)
     */
    private String zvstr;

    /**
     * optional
     * uvstr, VARCHAR(2)
     */
    private String uvstr;

    /**
     * optional
     * erdt, VARCHAR(10)
     */
    private String erdt;

    /**
     * optional
     * proj, VARCHAR(2)
     */
    private String proj;

    /**
     * optional
     * aenr, VARCHAR(4)
     */
    private String aenr;

    /**
     * optional
     * ebnr, VARCHAR(2)
     */
    private String ebnr;

    /**
     * optional
     * eart, VARCHAR(2)
     */
    private String eart;

    /**
     * optional
     * list, VARCHAR(2)
     */
    private String list;

    /**
     * optional
     * test, VARCHAR(1)
     */
    private Character test;

    /**
     * optional
     * zvob, VARCHAR(20)
     */
    private String zvob;

    /**
     * optional
     * satzAnzahl, INTEGER
     */
    private Integer satzAnzahl;

    /**
     * NOT NULL
     * Vorlauf satz
     */
    private boolean vorlauf;

    /**
     * size of stored data
     */
    private Long size;

    /**
     * NOT NULL
     * lastChange, TIMESTAMP(29)
     */
    private Date lastChange;

    /**
     * optional
     * archive file path
     */
    private String archiveFile;

    /**
     * optional
     * archive timestamp
     */
    private Date archiveTimestamp;

    /**
     * set of FileBestand Entities
     */
    private Set<FileBestand> fileBestands = new HashSet<>(0);

    /**
     * list of existing files
     */
    private List<File> files = new ArrayList<>();

    // ---------------------------------------------------------------------------------------------
    // EMBEDDED CLASSES
    // ---------------------------------------------------------------------------------------------

    /**
     * Enum with all Bestand status and their Description
     */
    public enum Status {
        /**
         * Here each constant's code equals its name, so name() and the stored code coincide,
         * unlike File.Type.
         */
        IM("IM", "importiert mandant"),
        ED("ED", "exportiert dds"),
        ID("ID", "importiert dds"),
        EM("EM", "exportiert mandant"),
        EB("EB", "Empfangsbestaetigung");

        // MEMBER VARIABLES
        private String value;
        private String description;

        // CONSTRUCTOR
        private Status(String value, String description) {
            this.value = value;
            this.description = description;
        }

        // GETTER / SETTER

        public String getValue() {
            // The code is what parse compares against and what the status column holds.
            return value;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Parse a Status by value string
         *
         * @param valueStr STATUS.value
         * @return STATUS
         */
        public static Status parse(String valueStr) {
            // The lookup compares against the string returned by StringUtil.getSafeString, not
            // against the raw argument.
            String value = StringUtil.getSafeString(valueStr);

            // Linear, case-sensitive scan over the five constants: "ID" gives ID, while "id"
            // matches nothing.
            for (Status status : Status.values()) {
                if (status.value.equals(value)) {
                    return status;
                }
            }

            // An unknown code yields null rather than an exception, so callers must check the
            // result before using it.
            return null;
        }

        @Override
        public String toString() {
            // Example: ED prints as "ED : ED - exportiert dds".
            return name() + " : " + value + " - " + description;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // CONSTRUCTORS
    // ---------------------------------------------------------------------------------------------

    /**
     * Constructor
     */
    public Bestand() {
    }

    /**
     * Constructor
     *
     * @param bestandId
     * @param dataId
     * @param status
     * @param vorlauf
     * @param lastChange
     */
    public Bestand(long bestandId, Long dataId, String status, boolean vorlauf, Date lastChange) {
        // Sets the key, dataId and the three columns declared NOT NULL; every optional column
        // stays null, files stays an empty list and fileBestands keeps its empty initial set.
        this.bestandId = bestandId;
        this.dataId = dataId;
        this.status = status;
        this.vorlauf = vorlauf;
        this.lastChange = lastChange;
    }

    public Bestand(long bestandId, XmlInfo xmlInfo, Long dataId, String status, String statusDds, String zvstr,
                   String uvstr, String erdt, String proj, String aenr, String ebnr, String eart, String list,
                   Character test, String zvob, Integer satzAnzahl, boolean vorlauf, Long size, Date lastChange,
                   String archiveFile, Date archiveTimestamp, Set<FileBestand> fileBestands) {
        // Each argument is stored as given; the fileBestands reference replaces the empty default,
        // so passing null leaves the collection null. files is not a parameter and stays an empty
        // list.
        this.bestandId = bestandId;
        this.xmlInfo = xmlInfo;
        this.dataId = dataId;
        this.status = status;
        this.statusDds = statusDds;
        this.zvstr = zvstr;
        this.uvstr = uvstr;
        this.erdt = erdt;
        this.proj = proj;
        this.aenr = aenr;
        this.ebnr = ebnr;
        this.eart = eart;
        this.list = list;
        this.test = test;
        this.zvob = zvob;
        this.satzAnzahl = satzAnzahl;
        this.vorlauf = vorlauf;
        this.size = size;
        this.lastChange = lastChange;
        this.archiveFile = archiveFile;
        this.archiveTimestamp = archiveTimestamp;
        this.fileBestands = fileBestands;
    }

    // ---------------------------------------------------------------------------------------------
    // GETTER / SETTER
    // ---------------------------------------------------------------------------------------------

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SeqBestand")
    @SequenceGenerator(name = "SeqBestand", sequenceName = "bestand_bestand_id_seq", allocationSize = 1)
    @Column(name = "bestand_id", unique = true, nullable = false)
    public long getBestandId() {
        // Because @Id sits on this getter, the provider reads and writes every property through
        // its getter and setter, which is why getters that have no column are marked @Transient
        // below. Keys come from bestand_bestand_id_seq with allocationSize 1, so each new row
        // takes exactly one sequence value.
        return this.bestandId;
    }

    public void setBestandId(long bestandId) {
        this.bestandId = bestandId;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "xml_info_id")
    public XmlInfo getXmlInfo() {
        // Mapped lazily, so the XmlInfo is read on first access unless the query fetch-joined it,
        // as findByStatusAndMandant does; the join column allows null, so a Bestand can have no
        // XmlInfo.
        return this.xmlInfo;
    }

    public void setXmlInfo(XmlInfo xmlInfo) {
        this.xmlInfo = xmlInfo;
    }

    @Column(name = "data_id")
    public Long getDataId() {
        // A plain number rather than an association: the mapping defines no link to Data, and
        // queries relate the two only by comparing dataId values.
        return dataId;
    }

    public void setDataId(Long dataId) {
        this.dataId = dataId;
    }

    @Column(name = "status", nullable = false, length = 2)
    public String getStatus() {
        // Holds the raw two-character code; Status.parse converts it and returns null for anything
        // outside the five constants.
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Column(name = "status_dds", length = 3)
    public String getStatusDds() {
        return statusDds;
    }

    public void setStatusDds(String statusDds) {
        this.statusDds = statusDds;
    }

    @Column(name = "zvstr", length = 2)
    public String getZvstr() {
        return this.zvstr;
    }

    public void setZvstr(String zvstr) {
        this.zvstr = zvstr;
    }

    @Column(name = "uvstr", length = 2)
    public String getUvstr() {
        return this.uvstr;
    }

    public void setUvstr(String uvstr) {
        this.uvstr = uvstr;
    }

    @Column(name = "erdt", length = 10)
    public String getErdt() {
        return this.erdt;
    }

    public void setErdt(String erdt) {
        this.erdt = erdt;
    }

    @Column(name = "proj", length = 2)
    public String getProj() {
        return this.proj;
    }

    public void setProj(String proj) {
        this.proj = proj;
    }

    @Column(name = "aenr", length = 4)
    public String getAenr() {
        return this.aenr;
    }

    public void setAenr(String aenr) {
        this.aenr = aenr;
    }

    @Column(name = "ebnr", length = 2)
    public String getEbnr() {
        return this.ebnr;
    }

    public void setEbnr(String ebnr) {
        this.ebnr = ebnr;
    }

    @Column(name = "eart", length = 2)
    public String getEart() {
        return this.eart;
    }

    public void setEart(String eart) {
        this.eart = eart;
    }

    @Column(name = "list", length = 2)
    public String getList() {
        return this.list;
    }

    public void setList(String list) {
        this.list = list;
    }

    @Column(name = "test", length = 1)
    public Character getTest() {
        // A Character for a one-character column, so null stands for an unset value.
        return this.test;
    }

    public void setTest(Character test) {
        this.test = test;
    }

    @Column(name = "zvob", length = 20)
    public String getZvob() {
        return this.zvob;
    }

    public void setZvob(String zvob) {
        this.zvob = zvob;
    }

    @Column(name = "satz_anzahl")
    public Integer getSatzAnzahl() {
        return this.satzAnzahl;
    }

    public void setSatzAnzahl(Integer satzAnzahl) {
        this.satzAnzahl = satzAnzahl;
    }

    @Column(name = "vorlauf", nullable = false)
    public boolean isVorlauf() {
        // A primitive boolean defaults to false on a new instance, so this NOT NULL column always
        // has a value even if the setter is never called.
        return vorlauf;
    }

    public void setVorlauf(boolean vorlauf) {
        this.vorlauf = vorlauf;
    }

    @Column(name = "size")
    public Long getSize() {
        // A Long, so null means no size has been recorded.
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "last_change", nullable = false, length = 29)
    public Date getLastChange() {
        return this.lastChange;
    }

    public void setLastChange(Date lastChange) {
        this.lastChange = lastChange;
    }

    @Transient
    public String getLastChangeFormated() {
        // Not a column; it is recomputed from lastChange with the DateTimeUtil.SDF_DATE_DOT
        // pattern on every call, so it follows any later setLastChange.
        return DateTimeUtil.formatDate(this.lastChange, DateTimeUtil.SDF_DATE_DOT);
    }

    @Column(name = "archive_file", length = 500)
    public String getArchiveFile() {
        // Up to 500 characters and nullable; findToArchiv does not look at this column.
        return archiveFile;
    }

    public void setArchiveFile(String archiveFile) {
        this.archiveFile = archiveFile;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "archive_timestamp", length = 29)
    public Date getArchiveTimestamp() {
        return archiveTimestamp;
    }

    public void setArchiveTimestamp(Date archiveTimestamp) {
        this.archiveTimestamp = archiveTimestamp;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "bestand")
    public Set<FileBestand> getFileBestands() {
        // Inverse side of the link: FileBestand.bestand owns the bestand_id column, so adding to
        // this set alone writes nothing. The FileBestand row itself must reference this Bestand.
        // The set is loaded lazily.
        return fileBestands;
    }

    public void setFileBestands(Set<FileBestand> fileBestands) {
        this.fileBestands = fileBestands;
    }

    @Transient
    public List<File> getFiles() {
        // Not persisted; it starts as an empty list, holds whatever a caller sets and is
        // independent of fileBestands.
        return files;
    }

    @Transient
    public void setFiles(List<File> files) {
        this.files = files;
    }

    @Transient
    public String getFilesAsHtmlString() {
        StringBuffer result = new StringBuffer(100);

        // The separator is added only once the buffer already holds text, so it lands between
        // entries: paths "a/x" and "b/y" give "a/x<br/>b/y", one path gives just that path, and an
        // empty list gives the empty string.
        for (File file : files) {
            if (result.length() > 0) {
                result.append("<br/>");
            }
            result.append(file.getPath());
        }

        return result.toString();
    }

    // ---------------------------------------------------------------------------------------------
    // OVERWRITES
    // ---------------------------------------------------------------------------------------------

    @Override
    public String toString() {
        // Values are appended without field names, so the output is the short class name followed
        // by bare values in this order, such as Bestand[7,12,IM,...]; null fields appear as
        // <null>.
        return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
                .append(bestandId).append(dataId).append(status).append(zvstr).append(uvstr).append(proj).append(list).append(erdt).append(zvob)
                .toString();
    }

}
