package at.mimetor.dvs.io;

import at.mimetor.dvs.model.DVSModel;
import at.mimetor.dvs.model.DVSPaketSART;
import at.mimetor.dvs.model.InvalidDataException;
import at.mimetor.dvs.parser.DVSParseException;
import at.mimetor.dvs.parser.SARTParser;
import at.mimetor.dvs.util.DVSConstants.SARTType;

import java.io.IOException;
import java.nio.file.Path;

/**
 * Import von SART Sammelbestaenden: eine Datei enthaelt nur Bestaende (ohne Paket Kopf- und Endesatz),
 * je Datei wird ein Paket mit {@code ZVPA} und {@code UVPA} angelegt.
 */
public class SASBImporter extends SAPAKImporter {
    private String ZVPA;
    private String UVPA;

    /**
     * @param path Datei oder Verzeichnis
     * @param ZVPA
     * @param UVPA
     */
    public SASBImporter ( String path, String ZVPA, String UVPA ) {
        this ( path, "UTF-8", ZVPA, UVPA );
    }


    /**
     * @param path Datei oder Verzeichnis
     * @param charset
     * @param ZVPA
     * @param UVPA
     */
    public SASBImporter ( String path, String charset, String ZVPA, String UVPA ) {
        super ( path, charset );
        this.ZVPA = ZVPA;
        this.UVPA = UVPA;
    }


    @Override
    protected DVSModel parseFile ( Path curPath, DVSModel dvsModel ) throws DVSParseException, IOException, InvalidDataException {
        DVSPaketSART paket = new DVSPaketSART ( ZVPA, UVPA );
        SARTParser parser = createParser ( SARTType.SAMMELBESTAND );
        parser.setCurrentPaket ( paket );
        dvsModel = parser.parse ( new FileDataLocation ( curPath ), dvsModel );
        for ( ImportListener listener : getImportListener() ) {
            listener.importPaket ( paket );
        }
        if ( !isRetainData() ) {
            paket.clear();
        }
        return dvsModel;
    }

}
