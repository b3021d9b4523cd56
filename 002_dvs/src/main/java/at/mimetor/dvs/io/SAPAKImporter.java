package at.mimetor.dvs.io;

import at.mimetor.dvs.model.DVSModel;
import at.mimetor.dvs.model.InvalidDataException;
import at.mimetor.dvs.parser.DVSParseException;
import at.mimetor.dvs.parser.SARTParser;
import at.mimetor.dvs.util.DVSConstants.SARTType;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

/**
 * Import von SART Paketen aus einer Datei oder allen (mit {@link #setPattern(String)} gefilterten) Dateien eines Verzeichnisses.
 */
public class SAPAKImporter extends AbstractSARTImporter {

    /**
     * @param path Datei oder Verzeichnis
     */
    public SAPAKImporter ( String path ) {
        this ( path, "UTF-8" );
    }


    /**
     * @param path Datei oder Verzeichnis
     * @param charset
     */
    public SAPAKImporter ( String path, String charset ) {
        this.path = Paths.get ( path );
        this.charset = charset;
    }


    @Override
    public DVSModel doImport () throws DVSImportException {
        try {
            DVSModel dvsModel = super.doImport();
            List<Path> paths = FileProvider.provideFiles ( path, pattern );
            int i = 0, size = paths.size();
            for ( Path curPath : paths ) {
                i++;
                for ( ImportListener listener : getImportListener() ) {
                    listener.importFile ( curPath.toString(), i, size );
                }
                dvsModel = parseFile ( curPath, dvsModel );
            }
            return dvsModel;
        } catch (DVSParseException | IOException | InvalidDataException ex) {
            throw new DVSImportException ( ex );
        }
    }


    /**
     * parst eine Datei in das Model
     * 
     * @param curPath
     * @param dvsModel
     * @return das Model
     * @throws DVSParseException
     * @throws IOException
     * @throws InvalidDataException
     */
    protected DVSModel parseFile ( Path curPath, DVSModel dvsModel ) throws DVSParseException, IOException, InvalidDataException {
        return createParser ( SARTType.PAKET ).parse ( new FileDataLocation ( curPath ), dvsModel );
    }


    protected SARTParser createParser ( SARTType sartType ) {
        SARTParser parser = new SARTParser ( sartType );
        parser.setCharset ( charset );
        parser.setSplitData ( splitData );
        parser.setRetainData ( retainData );
        parser.setImportListener ( importListener );
        return parser;
    }

}
