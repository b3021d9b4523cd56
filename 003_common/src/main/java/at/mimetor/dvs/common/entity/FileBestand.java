/*
 * Maps the file_bestand link table: each row ties one File to one Bestand and records a position,
 * forming a many-to-many link with an extra column. This class owns both foreign keys, so a link
 * exists in the database only as one of these rows, and the fileBestands sets on File and Bestand
 * are mapped by it. The named queries list every link or the links for one fileId or one
 * bestandId.
 */
package at.mimetor.dvs.common.entity;

import java.io.Serializable;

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
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * connection table between file and bestand
 * <p>
 */
@Entity
@Table(name = "file_bestand")
// @formatter:off
@NamedQueries(
        {
                // The filters compare the joined entity's id, so only the number is needed, not a
                // loaded File or Bestand. None of the queries has an ORDER BY, so callers that
                // depend on position must sort the results themselves.
                @NamedQuery(name = "FileBestand.selectAll", query = "SELECT fb FROM FileBestand fb"),
                @NamedQuery(name = "FileBestand.selectByFileId", query = "SELECT fb FROM FileBestand fb WHERE fb.file.fileId = :fileId"),
                @NamedQuery(name = "FileBestand.selectByBestandId", query = "SELECT fb FROM FileBestand fb WHERE fb.bestand.bestandId = :bestandId")
        })
// @formatter:on
public class FileBestand implements Serializable {
    // ---------------------------------------------------------------------------------------------
    // MEMBER VARIABLES
    // ---------------------------------------------------------------------------------------------

    private static final long serialVersionUID = 1L;

    /**
     * Primary Key
     */
    private long fileBestandId;

    /**
     * File Entity, this join has to exist
     */
    private File file;

    /**
     * Bestand Entity, this join has to exist
     */
    private Bestand bestand;

    /**
     * offset position in Bestand and File
     */
    private int position;

    // ---------------------------------------------------------------------------------------------
    // CONSTRUCTORS
    // ---------------------------------------------------------------------------------------------

    /**
     * Constructor
     */
    public FileBestand() {
    }

    /**
     * Constructor
     *
     * @param fileBestandId
     * @param file
     * @param bestand
     * @param offset
     */
    public FileBestand(long fileBestandId, File file, Bestand bestand, int offset) {
        // The offset argument ends up in position. Nothing here adds the row to
        // file.getFileBestands() or bestand.getFileBestands(), so those in-memory sets do not
        // include it unless a caller adds it.
        this.fileBestandId = fileBestandId;
        this.file = file;
        this.bestand = bestand;
        this.position = offset;
    }

    // ---------------------------------------------------------------------------------------------
    // GETTER / SETTER
    // ---------------------------------------------------------------------------------------------

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SeqFileBestand")
    @SequenceGenerator(name = "SeqFileBestand", sequenceName = "file_bestand_file_bestand_id_seq", allocationSize = 1)
    @Column(name = "file_bestand_id", unique = true, nullable = false)
    public long getFileBestandId() {
        // Keys come from file_bestand_file_bestand_id_seq with allocationSize 1.
        return this.fileBestandId;
    }

    public void setFileBestandId(long fileBestandId) {
        this.fileBestandId = fileBestandId;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "file_id", nullable = false)
    public File getFile() {
        // Owning side of File.fileBestands: file_id is written from this reference and is declared
        // non-null.
        return this.file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "bestand_id", nullable = false)
    public Bestand getBestand() {
        // Owning side of Bestand.fileBestands: bestand_id is written from this reference and is
        // declared non-null.
        return this.bestand;
    }

    public void setBestand(Bestand bestand) {
        this.bestand = bestand;
    }

    @Column(name = "position", nullable = false)
    public int getPosition() {
        // A primitive int, so a new link whose position is never set is stored with 0.
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
