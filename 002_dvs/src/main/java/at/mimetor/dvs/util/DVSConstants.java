package at.mimetor.dvs.util;

import java.text.SimpleDateFormat;

public interface DVSConstants {
  // defaults
  public static final String DVS_CHARSET_DEFAULT = "UTF-8";

  // additional Charsets
  public static final String DVS_CHARSET_819 = "ISO-8859-1";
  public static final String DVS_CHARSET_850 = "IBM850";

  // file name constants
  public static final String DVS_FILE_PREFIX = "dd";
  public static final String DVS_FILE_EXPORT_PREFIX = "dvs";
  public static final String DVS_FILE_PREFIX_OLD_STYLE = "rmt";
  public static final String DVS_FILE_SUFFIX_OLD_STYLE = "ddftp";
  public static final String DVS_FILE_SUFFIX_OUT_OLD_STYLE = "ddau";

  // maximum length of line
  public static final long DVS_MAX_LINE_LENGTH = 32752L;

  // runtime parameters from java system variables
  public static final String DVS_PROPERTY_VSTR = "at.mimetor.dvs.VSTR";
  public static final String DVS_PROPERTY_RUNNING_AS_DVS  = "at.mimetor.dvs.running.as.dvs";
  public static final String DVS_PROPERTY_LENIENT_ERROR = "at.mimetor.dvs.lenient.error.handling";
  public static final String DVS_PROPERTY_TMP_DIR = "at.mimetor.dvs.tmp.dir";
  public static final String DVS_PROPERTY_REFID_DIR = "at.mimetor.dvs.ref.dir";
  public static final String DVS_PROPERTY_KEEP_TMP_FILES = "at.mimetor.dvs.keep.tmpfiles";
  public static final String DVS_PROPERTY_REFNOGENERATOR = "at.mimetor.dvs.RefNoGeneratorClass";
  public static final String DVS_PROPERTY_IMPORTLISTENER = "at.mimetor.dvs.ImportListener";
  public static final String DVS_PROPERTY_EXPORTLISTENER = "at.mimetor.dvs.ExportListener";

  // xsd paths
  public static final String DVS_XSD_V15 = "/resources/xsd/DDS_Schema_V1_5.xsd";
  public static final String DVS_XSD_V14 = "/resources/xsd/DDS_Schema_V1_4.xsd";
  public static final String DVS_XSD_NAMESPACE_URI_V15 = "http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd";
  public static final String DVS_XSD_NAMESPACE_URI_V14 = "http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd";
  public static final String DVS_XSD_LOCALPART_DDS = "DatendrehscheibePaket";
  public static final String DVS_XSD_LOCALPART_EB = "EmpfangsbestaetigungsFile";

  // SART date/time format
  public static final String SART_DATE_FORMAT_PATTERN = "ddMMyy";
  public static final SimpleDateFormat SART_DATE_FORMAT = new SimpleDateFormat(SART_DATE_FORMAT_PATTERN);
  public static final String SART_TIME_FORMAT_PATTERN = "HHmmss";
  public static final SimpleDateFormat SART_TIME_FORMAT = new SimpleDateFormat(SART_TIME_FORMAT_PATTERN);

  // default SART values
  public static final String SART_DEFAULT_FOBL = "00001";
  public static final String DVS_DEFAULT_TESTKZ = " ";
  public static final String DVS_TESTKZ = "T";

  // default System values
  public static final String FILE_DATE_FORMAT_PATTERN = "yyyyMMdd";
  public static final SimpleDateFormat FILE_DATE_FORMAT = new SimpleDateFormat(FILE_DATE_FORMAT_PATTERN);
  public static final String FILE_DATE_OLD_STYLE_FORMAT_PATTERN = "ddMM";
  public static final SimpleDateFormat FILE_DATE_OLD_STYLE_FORMAT = new SimpleDateFormat(FILE_DATE_OLD_STYLE_FORMAT_PATTERN);

  // default eb values
  public static final String EB_PROJ = "DD";
  public static final String EB_LIST = "EB";
  public static final String DEFAULT_EB_ZVST = "99";

  // default FECO values
  public static final String FECO_NO_ERROR = "000";
  public static final String FECO_SINGLE_ERROR_SUFFIX = "0";
  public static final String FECO_MULTIPLE_ERROR_SUFFIX = "9";

  // DVS internal file types
  public static final String DVS_TMPFILE_PREFIX = "dvs";
  public static final String DVS_DD_PREFIX = "dd";
  public static final String DVS_RMT_PREFIX = "rmt";
  public static final String DVS_PAKETINFO_SUFFIX = ".paketinfo.xml";
  public static final String DVS_UTF_SUFFIX = ".utf";
  public static final String DVS_XML_SUFFIX = ".xml";

  // default Generator class
  public static final String DVS_DEFAULT_REFNOGENERATOR = "at.mimetor.dvs.util.refno.DefaultReferenzNummerGenerator";

  // Errors
  public enum DVS_ERROR {
    PAKET_KOPFSATZ_MISSING("Paketkopfsatz fehlt"),
    PAKET_ENDESATZ_MISSING("Paketendesatz fehlt"),
    BESTAND_VORSATZ_MISSING("Vorsatz fehlt"),
    BESTAND_NACHSATZ_MISSING("Nachsatz fehlt"),
    DATENSATZ_MISSING("Eingabedaten fehlen"),
    DATENSATZ_LENGTH_EXCEEDED("Eingabedaten Zeile zu lang"),
    DATENSATZ_INVALID_CHARACTER("Eingabedaten falsches Zeichen"),

    ZVST_ERROR("ZVST fehlerhaft"),
    UVST_ERROR("UVST fehlerhaft"),
    ERDT_ERROR("ERDT fehlerhaft"),
    PROJ_ERROR("PROJ fehlerhaft"),
    SDDT_ERROR("SDDT fehlerhaft"),
    SDZT_ERROR("SDZT fehlerhaft"),
    SANZ_ERROR("SANZ fehlerhaft"),

    // structure or global errors
    SART_STRUCTURE_ERROR("SART Struktur fehlerhaft"),
    SART_GENERAL_DATA_ERROR("Allgemeiner SART Fehler"),
    XML_CONTENT_ERROR("XML Daten fehlerhaft"),
    XML_STRUCTURE_ERROR("XML Struktur fehlerhaft"),
    EB_ERROR("Empfangsbestaetigung fehlerhaft"),

    // any other error, e.g. Exceptions
    GENERAL_ERROR("Allgemeiner Fehler");

    private final String error;

    private DVS_ERROR(String s) {
      error = s;
    }

    @Override
    public String toString() {
      return error;
    }

    /**
     * get DVS_ERROR from the error string
     * @param text string descriptions of the enum
     * @return if a enum is found DVS_ERROR enum otherwise null
     */
    public static DVS_ERROR fromString(String text) {

      if (text != null) {

        for (DVS_ERROR err : DVS_ERROR.values()) {
          if (text.equalsIgnoreCase(err.error)) {
            return err;
          }
        }

      }

      // fell through without a match
      return null;
    }
  }

  // DAORG SART line flags
  public enum DAORG_Satzkennzeichen {
    PAKET_KOPFSATZ("0"),
    PAKET_ENDESATZ("9"),
    BESTAND_VORSATZ("1"),
    BESTAND_NACHSATZ("4"),
    VORLAUFSATZ("2"),
    DATENSATZ("3"),
    UNDEFINED(null);

    private final String lineFlag;

    private DAORG_Satzkennzeichen(String s) {
      lineFlag = s;
    }

    @Override
    public String toString() {
      return lineFlag;
    }

    /**
     * get DAORG_Satzkennzeichen enum from the flag value
     * @param text string descriptions of the enum
     * @return if a enum is found DAORG_Satzkennzeichen enum otherwise UNDEFINED
     */
    public static DAORG_Satzkennzeichen fromString(String text) {

      if (text != null) {

        for (DAORG_Satzkennzeichen lf : DAORG_Satzkennzeichen.values()) {
          if (text.equalsIgnoreCase(lf.lineFlag)) {
            return lf;
          }
        }

      }

      // fell through without a match
      return UNDEFINED;
    }
  }

  // FECO values
  public enum DAORG_FECO {
    SART_TESTKZ("12"),
    SART_PAKET_KOPFSATZ("13"),
    SART_BESTAND_VORSATZ("14"),
    SART_BESTAND_NACHSATZ("15"),
    SART_PAKET_ENDESATZ("16"),
    SART_DATENSATZ("17"),
    SART_DOPPELEINGABE("18"),
    XML_NO_ZIP_FILE("21"),
    XML_TAG_DDPAKET_MISSING("22"),
    XML_WRONG_XSD_VERSION("23"),
    XML_TAG_PAKETKOPF_STRUCTURE_ERROR("24"),
    XML_TAG_INFO_STRUCTURE_ERROR("25"),
    XML_TAG_PAKETKOPF_FORMAT_INVALID("26"),
    XML_TAG_PAKETKOPF_CONTENT_INVALID("27"),
    XML_TAG_INFO_FORMAT_INVALID("28"),
    XML_TAG_INFO_CONTENT_INVALID("29"),
    XML_TAG_DATAFILE_MISSING("30"),
    XML_BESTAND_DUPLICATE("31"),
    XML_TEST_FLAG_INVALID("32"),
    GENERAL("");

    private final String feco;

    private DAORG_FECO(String s) {
      feco = s;
    }

    @Override
    public String toString() {
      return feco;
    }

    /**
     * get DAORG_FECO enum from the feco value
     * @param text string descriptions of the enum
     * @return if a enum is found DAORG_FECO enum otherwise null
     */
    public static DAORG_FECO fromString(String text) {

      if (text != null) {

        for (DAORG_FECO fc : DAORG_FECO.values()) {
          if (text.equalsIgnoreCase(fc.feco)) {
            return fc;
          }
        }
        
      }

      // fell through without a match
      return null;
    }
  }

  // SART types
  public enum SARTType {
    PAKET,
    SAMMELBESTAND,
    EINZELBESTAND
  }

  // XML types
  public enum XMLType {
    XSD14("at.mimetor.dvs.model.xsd14"),
    XSD15("at.mimetor.dvs.model.xsd15");

    private final String context;

    private XMLType(String s) {
      context = s;
    }

    /**
     * get the string context of the XMLType
     * @return the set context
     */
    public String getContext() {
      return context;
    }

    @Override
    public String toString() {
      return context;
    }
  }
  
  // Compression types
  public enum CompressionType {
    ZIP(".zip"),
    GZIP(".gz"),
    NONE("");
      
    private final String extension;
    
    private CompressionType(String s) {
      extension = s;
    }
    
    @Override
    public String toString() {
      return extension;
    }
    
    /**
     * get the enum that represents the extension passed in
     * @param text the extension of the output file
     * @return compressionType that represents a specific file type created by the extension given 
     */
    public static CompressionType fromString(String text) {
 
      if (text != null) {

        for (CompressionType zt : CompressionType.values()) {
          if (text.endsWith(zt.extension)) {
            return zt;
          }
        }
        
      }

      // fell through without a match
      return NONE;
    }
    
    /**
     * get a list of all the enums in the CompressionType class
     * @return a list of all the enums in the CompressionType class
     */
    public static String list() {
      String list = "";

      for (CompressionType zt : CompressionType.values()) {
          if (list.length() == 0) {
              list = zt.name();
          } else {
              list = list + "," + zt.name();
          }
      }
      
      return list;
    }

  }
    
  // Direction types
  public enum DirectionType {
    IN("ein"),
    OUT("aus");
      
    private final String direction;
    
    private DirectionType(String s) {
      direction = s;
    }

    /**
     * get the string direction of the DirectionType
     * @return the set direction
     */
    public String getDirection() {
      return direction;
    }
    
    @Override
    public String toString() {
      return direction;
    }
    
    /**
     * get a list of all the enums in the DirectionType class
     * @return a list of all the enums in the DirectionType class
     */
    public static String list() {
      String list = "";

      for (DirectionType dt : DirectionType.values()) {
          if (list == "") {
              list = dt.name();
          } else {
              list = list + "," + dt.name();
          }
      }
      
      return list;
    }

  }
  
}
