package at.mimetor.dvs.io;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Liefert die zu importierenden Dateien.
 */
public class FileProvider {

    /**
     * @param path Datei oder Verzeichnis
     * @param pattern Filter (regex) fuer die Dateinamen im Verzeichnis, <code>null</code> fuer alle Dateien
     * @return die Datei selbst, wenn {@code path} eine Datei ist, sonst die passenden Dateien im Verzeichnis, sortiert nach Namen
     * @throws IOException
     */
    public static List<Path> provideFiles ( Path path, String pattern ) throws IOException {
        List<Path> paths = new ArrayList<>();
        if ( !Files.isDirectory ( path ) ) {
            paths.add ( path );
            return paths;
        }
        try ( Stream<Path> s = Files.list ( path ) ) {
            paths = s.filter ( p -> Files.isRegularFile ( p ) && (pattern == null || p.getFileName().toString().matches ( pattern )) ).sorted().collect ( Collectors.toList() );
        }
        return paths;
    }


    /**
     * @param path Verzeichnis
     * @return alle Dateien unterhalb des Verzeichnisses
     * @throws IOException
     */
    public static List<Path> walkDirectory ( Path path ) throws IOException {
        try ( Stream<Path> s = Files.walk ( path ) ) {
            return s.filter ( Files::isRegularFile ).sorted().collect ( Collectors.toList() );
        }
    }

}
