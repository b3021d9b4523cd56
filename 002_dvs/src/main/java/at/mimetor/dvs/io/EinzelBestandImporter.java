package at.mimetor.dvs.io;

import at.mimetor.dvs.model.DVSBestand;
import at.mimetor.dvs.model.DVSBestandSART;
import at.mimetor.dvs.model.DVSModel;
import at.mimetor.dvs.model.DVSPaket;
import at.mimetor.dvs.model.DVSPaketSART;
import at.mimetor.dvs.model.InvalidDataException;
import at.mimetor.dvs.parser.DVSParseException;
import at.mimetor.dvs.parser.SARTParser;
import at.mimetor.dvs.util.DVSConstants;
import at.mimetor.dvs.util.DVSUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * <p>
 * Imports single Bestand files from the given path into one paket.
 * </p>
 * <p>
 * <b>ATTENTION!</b><br>
 * per default, all files in the given path are taken into account, unless you
 * set a filter pattern. The importer does not check the file extension. If you
 * want to query for only those data files which shall be parsed, set the
 * filter (regex) with {@link #setPattern(String)} appropriately.
 * </p>
 * <p>
 * <b>NOTE!</b><br>
 * In case of a SART list you can set a flag which indicates whether the files
 * in it contain line flags or not. In addition you can select whether the dir
 * structure is used to discover the data directories or not.
 * </p>
 */
public class EinzelBestandImporter extends AbstractImporter {

    private String ZVPA;
    private String UVPA;
    private String VSTR;
    private boolean useDirStruct = false;
    private boolean sart = false;

    private boolean lineFlags = false;

    /**
     * @param path to dir of files to import
     * @param VSTR
     * @param ZVPA
     * @param UVPA
     * @throws DVSImportException
     */
    public EinzelBestandImporter(String path, String VSTR, String ZVPA, String UVPA) throws DVSImportException {
        this(path, "UTF-8", VSTR, ZVPA, UVPA);
    }

    /**
     * @param path Path to dir of files to import
     * @param charset
     * @param VSTR
     * @param ZVPA
     * @param UVPA
     * @throws DVSImportException
     */
    public EinzelBestandImporter(String path, String charset, String VSTR, String ZVPA, String UVPA) throws DVSImportException {
        this(Paths.get(path), charset, VSTR, ZVPA, UVPA);
    }

    /**
     * @param path to dir of files to import
     * @param VSTR
     * @param ZVPA
     * @param UVPA
     * @throws DVSImportException
     */
    public EinzelBestandImporter(Path path, String VSTR, String ZVPA, String UVPA) throws DVSImportException {
        this(path, "UTF-8", VSTR, ZVPA, UVPA);
    }

    /**
     * @param path Path to dir of files to import
     * @param charset
     * @param VSTR
     * @param ZVPA
     * @param UVPA
     * @throws DVSImportException
     */
    public EinzelBestandImporter(Path path, String charset, String VSTR, String ZVPA, String UVPA) throws DVSImportException {
        // The path must exist, and each code must be non-null and at least 2 characters long. A
        // null code throws NullPointerException rather than DVSImportException.
        if(Files.exists(path)==false) throw new DVSImportException(DVSUtils.getMessage("error.path.invalid", path.toString()));
        Objects.requireNonNull(ZVPA, "ZVPA must not be null");
        Objects.requireNonNull(UVPA, "UVPA must not be null");
        Objects.requireNonNull(VSTR, "VSTR must not be null");
        if(ZVPA.length()<2) throw new IllegalArgumentException("Invalid ZVPA specified.");
        if(UVPA.length()<2) throw new IllegalArgumentException("Invalid UVPA specified.");
        if(VSTR.length()<2) throw new IllegalArgumentException("Invalid VSTR specified.");
        this.path = path;
        this.charset = charset;
        this.ZVPA = ZVPA;
        this.UVPA = UVPA;
        this.VSTR = VSTR;
    }

    @Override
    public DVSModel doImport() throws DVSImportException{
        try {
            DVSModel dvsModel = super.doImport();
            List<Path> paths = new ArrayList<>();
            // Walking the directory ignores the filter pattern, which only applies when the
            // directory structure is not used.
            if(isUseDirStruct()) paths = FileProvider.walkDirectory(path);
            else paths = FileProvider.provideFiles(path, pattern);
            DVSPaket paket = getPaket();
            int i=0;
            int size = paths.size();
            for (Path curPath : paths) {
                // The counter is 1-based. For example, the third of 10 files is reported as (3,
                // 10).
                i++;
                for(ImportListener listener : getImportListener())
                    listener.importFile(curPath.toString(), i, size);
                DVSBestand bestand = getBestandFromFileName(curPath);
                // A single file that cannot be mapped to a bestand aborts the whole import, and
                // the paket is never added to the model.
                if(bestand==null) throw new DVSImportException(DVSUtils.getMessage("error.einzelbestand.invalid", curPath.toString()));
                bestand.setDataLocation(new FileDataLocation(curPath, true));
                if(sart){
                    // Line-flagged SART files are handed to the SARTParser with the shared paket
                    // and bestand. The continue skips the addBestand and count update below, and
                    // the parser is reset for the next file.
                    if(lineFlags){
                        SARTParser parser = new SARTParser(DVSConstants.SARTType.EINZELBESTAND);
                        parser.setCharset(charset);
                        parser.setRetainData(retainData);
                        // hand the current paket and bestand over to the parser
                        parser.setCurrentPaket((DVSPaketSART)paket);
                        parser.setCurrentBestand((DVSBestandSART)bestand);
                        dvsModel = parser.parse(new FileDataLocation(curPath), dvsModel);
                        parser.reset();
                        continue;
                    }
                    ((DVSBestandSART)bestand).setLineFlags(false);
                    ((DVSBestandSART)bestand).countLines();
                    paket.addBestand(bestand);
                    // The paket count starts at 2 and adds up each bestand's count. For example,
                    // bestände of 10 and 5 give 2 + 10 + 5 = 17.
                    paket.setSatzAnzahl(paket.getSatzAnzahl() + bestand.getSatzAnzahl());
                }else{
                    paket.addBestand(bestand);
                }
            }
            // Listeners get the full paket before it is cleared. When data is not retained, the
            // paket is not added to the model and is emptied after notification.
            if (isRetainData()) {
                dvsModel.addPaket(paket);
            }
            for (ImportListener listener : getImportListener()) {
                listener.importPaket(paket);
            }
            if(!isRetainData()) {
                paket.clear();
            }
            return dvsModel;
        } catch (DVSParseException | IOException | InvalidDataException ex) {
            throw new DVSImportException(ex);
        }
    }

    private DVSPaket getPaket() throws InvalidDataException {
        DVSPaket paket;
        if(isSart()){
            paket = new DVSPaketSART(ZVPA, UVPA);
            // A SART paket's count starts at 2 before any bestand is added.
            paket.setSatzAnzahl(2L);
        }else{
            paket = new DVSPaket(ZVPA, UVPA);
        }
        return paket;
    }

    private DVSBestand getBestandFromFileName(Path path) throws InvalidDataException {
        DVSBestand bestand = null;
        if(isUseDirStruct()==false){
            String fname = path.getFileName().toString();
            // The name is split on every dot and underscore, and part 0 is ignored. Parts 1 to 4
            // give the bestand codes, part 5 the trimmed test flag, and part 6 the URL-decoded
            // zvob. For example, "x_a_b_c_d_t_z" gives codes a, b, c and d, test flag t and zvob
            // z. Names with fewer than 5 parts yield null.
            String[] arr = fname.split("\\.|\\_");
            if(arr.length<5) {
                return null;
            }
            // create the bestand from the parts of the file name
            if(sart) bestand = new DVSBestandSART(arr[1], arr[2], arr[3], arr[4]);
            else bestand = new DVSBestand(arr[1], arr[2], arr[3], arr[4]);
            // extract test flags
            if(arr.length>5) bestand.setTestKennzeichen(arr[5].trim());
            // extract zvob, if one exists
            if(arr.length>6) bestand.setZusaetzlOrdnungsbegriff(DVSUtils.fullURLdecode(arr[6]));
        }else{
            // The layout is proj/list/zvst/file. For example, ".../P1/L1/Z1/data" gives zvst Z1,
            // list L1 and proj P1. VSTR always comes from the constructor, and too few directory
            // levels yield null.
            String zvst = null;
            String list = null;
            String proj = null;
            Path parent = path.getParent();
            if(parent==null || parent.getNameCount()<1) return null;
            zvst = parent.getName(parent.getNameCount()-1).toString();
            if(parent==null || parent.getNameCount()<2) return null;
            list = parent.getName(parent.getNameCount()-2).toString();
            Path grandParent = parent.getParent();
            if(grandParent==null || grandParent.getNameCount()<2) return null;
            proj = grandParent.getName(grandParent.getNameCount()-2).toString();
            // create the bestand from the dir structure. ZVST, LIST and PROJ are not `null` at this point
            if(sart) bestand = new DVSBestandSART(zvst, VSTR, proj, list);
            else bestand = new DVSBestand(zvst, VSTR, proj, list);
        }
        // Every SART bestand starts with a count of 2.
        if(sart) bestand.setSatzAnzahl(2L);
        // Listeners see the bestand before its data location is set and before it is added to the
        // paket.
        for(ImportListener listener : getImportListener()){
            listener.importBestand(bestand);
        }
        return bestand;
    }

    @Override
    public String getPattern() {
        return pattern;
    }

    /**
     * sets a pattern (regex) to filter the files in the given path
     * <b>Attention!</b> This is a regex, no glob syntax.
     * @param pattern
     */
    @Override
    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    /**
     * retrieve the flag set by {@link #setLineFlags(boolean)}
     * @return
     */
    public boolean hasLineFlags() {
        return lineFlags;
    }

    /**
     * @param lineFlags set <code>true</code> if the files in the list are line flagged (SART)
     */
    public void setLineFlags(boolean lineFlags) {
        this.lineFlags = lineFlags;
    }

    public boolean isUseDirStruct() {
        return useDirStruct;
    }

    /**
     * @param useDirStruct determines whether the structure of dirs shall be taken into account
     */
    public void setUseDirStruct(boolean useDirStruct) {
        this.useDirStruct = useDirStruct;
    }

    public boolean isSart() {
        return sart;
    }

    /**
     * @param sart set <code>true</code> when importing a sart list
     */
    public void setSart(boolean sart) {
        this.sart = sart;
    }
}
