/*
 * Maps the file table as a JPA entity with property access: one row per file, each belonging to a
 * mandant and optionally to a Paket. Files relate to Bestand records many-to-many through
 * FileBestand rows, which own the link, and the named queries walk that link to find files of one
 * type for a Bestand or look up a file by path and type. The type and format columns hold
 * two-letter codes, which the Type and Format enums convert through parse; Format also tells
 * whether a format is XML.
 */
package at.mimetor.dvs.common.entity;

import at.mimetor.dvs.common.utils.StringUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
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

/**
 * File Entity mapped on table "file"
 * <p>
 */
@Entity
@Table(name = "file")
// @formatter:off
@NamedQueries(
        {
                // selectAll returns every row. findByBestandAndType follows FileBestand to the
                // files linked to one bestandId and keeps those whose type equals fileType, which
                // must therefore be the stored code such as "IM", not an enum name.
                // findByPathAndType matches path exactly and can return several rows, since
                // neither column is declared unique.
                @NamedQuery(name = "File.selectAll", query = "SELECT f FROM File f"),
                @NamedQuery(name = "File.findByBestandAndType", query = "SELECT f FROM File f, FileBestand fb WHERE fb.file.fileId=f.fileId AND fb.bestand.bestandId = :bestandId AND f.type = :fileType"),
                @NamedQuery(name = "File.findByPathAndType", query = "SELECT f FROM File f WHERE f.path = :path AND f.type = :fileType")
        })
// @formatter:on
public class File implements Serializable {
    // ---------------------------------------------------------------------------------------------
    // MEMBER VARIABLES
    // ---------------------------------------------------------------------------------------------

    private static final long serialVersionUID = 1L;

    /**
     * Primary Key
     */
    private long fileId;

    /**
     * Paket Entity
     */
    private Paket paket;

    /**
     * NOT NULL
     * Mandant
     */
    private String mandantId;

    /**
     * optional
     * path
     */
    private String path;

    /**
     * NOT NULL
     * type, enum 2 char
     */
    private String type;

    /**
     * format, enum 2 char (SP, SS, SE, XA, XE)
     */
    private String format;

    /**
     * NOT NULL
     * lastChange, TIMESTAMP(29)
     */
    private Date lastChange;

    /**
     * set of FileBestand connection Entities
     */
    private Set<FileBestand> fileBestands = new HashSet<>(0);

    // ---------------------------------------------------------------------------------------------
    // EMBEDDED CLASSES
    // ---------------------------------------------------------------------------------------------

    /**
     * Enum with all File Type and their Description
     */
    public enum Type {
        /**
         * Constant names differ from the stored codes, so Type.valueOf("IM") throws
         * IllegalArgumentException while parse("IM") returns T1; convert column values with parse.
         * The first four codes are the same as the Bestand.Status codes.
         */
        T1("IM", "importiert mandant"),
        T2("ED", "exportiert dds"),
        T3("ID", "importiert dds"),
        T4("EM", "exportiert mandant"),
        T5("IG", "intern generiert");

        // MEMBER VARIABLES
        private String value;
        private String description;

        // CONSTRUCTOR
        private Type(String value, String description) {
            this.value = value;
            this.description = description;
        }

        // GETTER / SETTER

        public String getValue() {
            return value;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Parse a Type by value string
         *
         * @param valueStr TYPE.value
         * @return TYPE
         */
        public static Type parse(String valueStr) {
            // Compares against the string returned by StringUtil.getSafeString, not against the
            // raw argument.
            String value = StringUtil.getSafeString(valueStr);

            // Case-sensitive scan: "IG" gives T5, while "ig" or "XX" match nothing and fall
            // through to null.
            for (Type type : Type.values()) {
                if (type.value.equals(value)) {
                    return type;
                }
            }

            return null;
        }

        @Override
        public String toString() {
            // Example: T5 prints as "T5 : IG - intern generiert", showing both the constant name
            // and its code.
            return name() + " : " + value + " - " + description;
        }
    }

    /**
     * Enum with all File formats and their Description
     */
    public enum Format {
        /**
         * The third argument marks the XML formats: only XA and XE are true, and the three SART
         * formats are false.
         */
        SP("SP", "SART-Paket", false),
        SS("SS", "SART-Sammelbestand", false),
        SE("SE", "SART-Einzelbestand", false),
        XA("XA", "XML-Archiv", true),
        XE("XE", "XML-Einzelbestand", true);

        // MEMBER VARIABLES
        private String value;
        private String description;
        private boolean xml;

        // CONSTRUCTOR
        private Format(String value, String description, boolean xml) {
            this.value = value;
            this.description = description;
            this.xml = xml;
        }

        // GETTER / SETTER

        public String getValue() {
            return value;
        }

        public String getDescription() {
            return description;
        }

        public boolean isXml() {
            // Example: Format.parse("XA").isXml() is true; an unknown code parses to null, which
            // has to be checked before this call.
            return xml;
        }

        /**
         * Parse a Format by value string
         *
         * @param valueStr FORMAT.value
         * @return FORMAT
         */
        public static Format parse(String valueStr) {
            String value = StringUtil.getSafeString(valueStr);

            // The same exact, case-sensitive lookup as Type.parse; any unknown code returns null.
            for (Format format : Format.values()) {
                if (format.value.equals(value)) {
                    return format;
                }
            }

            return null;
        }

        @Override
        public String toString() {
            // Example: XA prints as "XA : XA - XML-Archiv".
            return name() + " : " + value + " - " + description;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // CONSTRUCTORS
    // ---------------------------------------------------------------------------------------------

    /**
     * Constructor
     */
    public File() {
    }

    /**
     * Constructor
     *
     * @param fileId
     * @param mandantId
     * @param type
     * @param format
     * @param lastChange
     */
    public File(long fileId, String mandantId, String type, String format, Date lastChange) {
        // Fills the key and the columns declared NOT NULL; paket and path stay null, and
        // fileBestands keeps its empty set.
        this.fileId = fileId;
        this.mandantId = mandantId;
        this.type = type;
        this.format = format;
        this.lastChange = lastChange;
    }

    /**
     * Constructor
     *
     * @param fileId
     * @param paket
     * @param mandantId
     * @param path
     * @param type
     * @param format
     * @param lastChange
     * @param fileBestands
     */
    public File(long fileId, Paket paket, String mandantId, String path, String type,
                String format, Date lastChange, Set<FileBestand> fileBestands) {
        // The fileBestands reference is stored as given and replaces the empty default, so passing
        // null leaves it null.
        this.fileId = fileId;
        this.paket = paket;
        this.mandantId = mandantId;
        this.path = path;
        this.type = type;
        this.format = format;
        this.lastChange = lastChange;
        this.fileBestands = fileBestands;
    }

    // ---------------------------------------------------------------------------------------------
    // GETTER / SETTER
    // ---------------------------------------------------------------------------------------------

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SeqFile")
    @SequenceGenerator(name = "SeqFile", sequenceName = "file_file_id_seq", allocationSize = 1)
    @Column(name = "file_id", unique = true, nullable = false)
    public long getFileId() {
        // Keys come from file_file_id_seq with allocationSize 1, one sequence value per new row.
        return this.fileId;
    }

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "paket_id")
    public Paket getPaket() {
        // Loaded lazily through paket_id, which this mapping does not declare non-null, so a file
        // can exist without a Paket.
        return this.paket;
    }

    public void setPaket(Paket paket) {
        this.paket = paket;
    }

    @Column(name = "mandant_id", nullable = false, length = 2)
    public String getMandantId() {
        // Two-character code; Bestand.findByStatusAndMandant selects records by this value of
        // their linked files.
        return this.mandantId;
    }

    public void setMandantId(String mandantId) {
        this.mandantId = mandantId;
    }

    @Column(name = "path", length = 500)
    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Column(name = "type", nullable = false, length = 2)
    public String getType() {
        // Raw code; Type.parse maps it to the enum by code, not by constant name.
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Column(name = "format", nullable = false, length = 2)
    public String getFormat() {
        // Raw two-character code for Format.parse; the column is declared NOT NULL.
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }


    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "last_change", nullable = false, length = 29)
    public Date getLastChange() {
        return this.lastChange;
    }

    public void setLastChange(Date lastChange) {
        this.lastChange = lastChange;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "file")
    public Set<FileBestand> getFileBestands() {
        // Inverse side, owned by FileBestand.file; changing only this set writes nothing to
        // file_bestand.
        return fileBestands;
    }

    public void setFileBestands(Set<FileBestand> fileBestands) {
        this.fileBestands = fileBestands;
    }

}
