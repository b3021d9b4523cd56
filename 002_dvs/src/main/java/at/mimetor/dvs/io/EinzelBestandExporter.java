/*
 * Copies the raw data of each Bestand, unchanged, into its own file. Every Paket of the model and
 * every Bestand of each Paket is passed on in list order, with no filtering or reformatting. The
 * file name and, if requested, the project/list/sender folder structure come from
 * constructEinzelFileName. Listeners are notified once per Paket and once per Bestand, and once
 * more per file name.
 */
package at.mimetor.dvs.io;

import at.mimetor.dvs.model.DVSBestand;
import at.mimetor.dvs.model.DVSModel;
import at.mimetor.dvs.model.DVSPaket;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

public class EinzelBestandExporter extends AbstractExporter {
    private boolean testFlag=false;
    private boolean useDirStruct=false;
    /**
     * When null, the Bestand's own ZusaetzlOrdnungsbegriff goes into the file name instead.
     */
    private String zvob=null;

    
    
    /**
     * @param path
     * @param VSTR
     */
    @SuppressWarnings("hiding")
    public EinzelBestandExporter(String path, String VSTR) {
        this(Paths.get ( path ), VSTR);
    }
    
    /**
     * @param path
     * @param VSTR
     */
    @SuppressWarnings("hiding")
    public EinzelBestandExporter(Path path, String VSTR) {
        this.path = path;
        this.VSTR = VSTR;
    }
    
    @Override
    public void doExport ( DVSModel dvsModel ) throws DVSExportException {
        super.doExport ( dvsModel );
        List<DVSPaket> lp = dvsModel.getPakete();
        for ( DVSPaket p : lp ) {
            exportPaket ( p );
        }
    }


    @Override
    protected void exportPaket ( DVSPaket paket ) throws DVSExportException {
        super.exportPaket ( paket );
        List<DVSBestand> lb = paket.getBestandListe();
        for ( DVSBestand bestand : lb ) {
            exportBestand ( bestand );
        }

    }


    @Override
    protected void exportBestand ( DVSBestand bestand ) throws DVSExportException {
        try {
            // Building the name increments fileNo and, with useDirStruct, creates any missing
            // folders before the data is copied.
            String fileName = constructEinzelFileName ( bestand, useDirStruct, testFlag, zvob );
            super.exportBestand ( bestand );
            Path p = Paths.get ( fileName );
            try ( InputStream in = bestand.getDataLocation().getInputStream() ) {
                // Files.copy without options throws FileAlreadyExistsException when the target
                // exists. That error, like any other IOException, becomes a DVSExportException,
                // and the input stream is closed in any case.
                Files.copy ( in, p );
            }
        } catch (IOException ex) {
            throw new DVSExportException ( ex );
        }
      }


    /**
     * Verzeichnisstruktur erzeugen
     * 
     * @return
     */
    public boolean isUseDirStruct () {
        return useDirStruct;
    }


    public void setUseDirStruct ( boolean useDirStruct ) {
        this.useDirStruct = useDirStruct;
    }

    
    /**
     * @return the testFlag
     */
    public boolean isTestFlag () {
        return testFlag;
    }

    
    /**
     * @param testFlag the testFlag to set
     */
    public void setTestFlag ( boolean testFlag ) {
        this.testFlag = testFlag;
    }


    /**
     * Alternativen String zur Identifikation des Bestandes
     * 
     * @return the zvob
     */
    public String getZVOB () {
        return zvob;
    }


    /**
     * Alternativen String zur Identifikation des Bestandes
     * 
     * @param zvob the zvob to set
     */
    public void setZVOB ( String zvob ) {
        this.zvob = zvob;
    }



}
