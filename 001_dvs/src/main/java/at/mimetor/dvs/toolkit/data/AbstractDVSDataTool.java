/*
 * Provides the shared command-line plumbing for toolkit modules that read and write DVS data: it
 * declares the options, loads a properties profile, and builds a configured importer and exporter
 * from them. Each setting is taken from the command line first and from the profile only when the
 * option is absent. Type-specific extras come from a comma-separated key=value string read by
 * getNestedOptionValue. init must run before getImporter or getExporter, because those read the
 * loaded profile and the verbosity flags. The class registers itself as import and export
 * listener, so during a run it counts files, pakets and bestands and prints their details;
 * printStatistics and isErraneous report those counters afterwards.
 */
package at.mimetor.dvs.toolkit.data;

import at.mimetor.dvs.commons.cli.CliOption;
import at.mimetor.dvs.commons.cli.CommandLineHandler;
import at.mimetor.dvs.io.AbstractExporter;
import at.mimetor.dvs.io.AbstractImporter;
import at.mimetor.dvs.io.AbstractSARTExporter;
import at.mimetor.dvs.io.DVSExportException;
import at.mimetor.dvs.io.DVSExporter;
import at.mimetor.dvs.io.DVSImportException;
import at.mimetor.dvs.io.DVSImporter;
import at.mimetor.dvs.io.EBSARTExporter;
import at.mimetor.dvs.io.EBXMLExporter;
import at.mimetor.dvs.io.EinzelBestandExporter;
import at.mimetor.dvs.io.EinzelBestandImporter;
import at.mimetor.dvs.io.ExportListener;
import at.mimetor.dvs.io.ExportTemplateManager;
import at.mimetor.dvs.io.ImportListener;
import at.mimetor.dvs.io.SAEBExporter;
import at.mimetor.dvs.io.SAPAKExporter;
import at.mimetor.dvs.io.SAPAKImporter;
import at.mimetor.dvs.io.SASBExporter;
import at.mimetor.dvs.io.SASBImporter;
import at.mimetor.dvs.io.XMLPAKExporter;
import at.mimetor.dvs.io.XMLPAKImporter;
import at.mimetor.dvs.model.DVSBestand;
import at.mimetor.dvs.model.DVSBestandSART;
import at.mimetor.dvs.model.DVSError;
import at.mimetor.dvs.model.DVSPaket;
import at.mimetor.dvs.toolkit.util.ToolkitConstants;
import at.mimetor.dvs.toolkit.util.ToolkitConstants.ExportType;
import at.mimetor.dvs.toolkit.util.ToolkitConstants.ImportType;
import at.mimetor.dvs.toolkit.util.ToolkitUtils;
import at.mimetor.dvs.util.DVSConstants;
import at.mimetor.dvs.util.DVSConstants.CompressionType;
import at.mimetor.dvs.util.DVSConstants.DirectionType;
import at.mimetor.dvs.util.DVSConstants.XMLType;
import at.mimetor.dvs.util.DVSUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.util.List;
import java.util.Properties;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.OptionGroup;
import org.apache.commons.cli.Options;
import org.slf4j.Logger;

/**
 * This is the base class for all toolkit modules which operate with "Fachdaten".
 */
public abstract class AbstractDVSDataTool extends CommandLineHandler implements ImportListener, ExportListener{

	/**
	 * logger
	 */
	private Logger logger = null;

	/**
	 * Path of the properties profile given with -p; null until init has read it.
	 */
	protected String profile = null;

	/**
	 * Profile contents loaded in init; getImporter and getExporter read their fallback values from
	 * it directly, so they depend on a successful init having loaded a profile.
	 */
	protected Properties properties = null;

	/**
	 * Set by -v; together with verboseError it decides whether printInfoV produces any output.
	 */
	protected boolean verbose = false;

	/**
	 * Set by -ve; besides enabling printInfoV output it makes importPaket report only pakets and
	 * bestands that carry errors.
	 */
	protected boolean verboseError = false;

	/**
	 * Set by -d; printErrorList prints individual errors only when this is on.
	 */
	protected boolean debug = false;

	/**
	 * Running counter for option IDs, advanced once per option by initializeOptions and the
	 * import/export option builders; starting from 0, the options get IDs 1 to 17 in declaration
	 * order: profile 1, import 2 to 6, export 7 to 14, verbose 15, verbose-error 16, debug 17.
	 */
	protected int oID = 0;

	/**
	 * Read from the system property at.mimetor.dvs.VSTR in init, which rejects null or values
	 * shorter than 2 characters; passed to importers and exporters and used as the default UVPA.
	 */
	protected String VSTR;

	/**
	 * Incremented once per importFile callback, whether or not anything is printed.
	 */
	protected int filesProcessed = 0;

	/**
	 * Pakets seen by importPaket, counted before any verboseError filtering.
	 */
	protected int paketParsed = 0;

	/**
	 * Pakets with paket-level errors; the verboseError filter only skips pakets without paket or
	 * bestand errors, so this count is not reduced by it.
	 */
	protected int paketErraneous = 0;

	/**
	 * Sum of the bestand list sizes over all pakets received.
	 */
	protected int bestandParsed = 0;

	/**
	 * Erroneous bestands found while iterating the bestand list in importPaket; a nonzero value
	 * here or in paketErraneous makes isErraneous true.
	 */
	protected int bestandErraneous = 0;

	/**
	 * C'tor
	 */
	public AbstractDVSDataTool() {
		// Without a logger, all print methods write to standard output.
		super();
	}

	/**
	 * C'tor
	 */
	public AbstractDVSDataTool(Logger logger) {
		super();
		// A non-null logger receives all info and error output instead of standard output.
		this.logger = logger;
	}

	/**
	 * Copies the parsed command line into the instance state. Returns false after printing an
	 * error and the help when the profile cannot be read or VSTR is invalid, and true otherwise.
	 */
	protected boolean init(CommandLine cli) {
		if(cli.hasOption("p")) {
			profile = cli.getOptionValue("p");
			// try-with-resources closes the profile stream on both success and failure; any
			// IOException, including a missing file, aborts init.
			try (FileInputStream in = new FileInputStream(profile)) {
				properties = new Properties();
				properties.load(in);
			} catch (IOException ex) {
				printError(ToolkitUtils.getMessage("cli.error.invalid.profile", profile));
				printHelp();
				return false;
			}
		}
		if(cli.hasOption("v")) {
			verbose = true;
		}
		if(cli.hasOption("ve")) {
			verboseError = true;
		}
		if(cli.hasOption("d")) {
			debug = true;
		}

		// VSTR comes from a JVM system property, not from the command line; a missing or
		// one-character value stops initialization.
		VSTR = System.getProperty("at.mimetor.dvs.VSTR");
		if(VSTR == null || VSTR.length() < 2) {
			printError(ToolkitUtils.getMessage("cli.error.invalid.vstr",VSTR));
			printHelp();
			return false;
		}

		return true;
	}

	@Override
	protected Options initializeOptions() {
		// Builds the full option set in a fixed order so that the option IDs follow it: profile,
		// import options, export options, the verbose group, then debug.
		Options options = new Options();

		// Profile path
		CliOption profile = new CliOption("p", "profile", true, ToolkitUtils.getMessage("cli.msg.profile"));
		profile.setRequired(true);
		profile.setArgName("path");
		profile.setOptionID(++oID);
		options.addOption(profile);

		// import options
		oID = initializeImportOptions(options, oID);

		// export options
		oID = initializeExportOptions(options, oID);

		// Verbose and verbose-error sit in one OptionGroup, so commons-cli accepts at most one of
		// them; the group itself is optional.
		OptionGroup og = new OptionGroup();
		og.setRequired(false);
		// verbose
		CliOption verbose = new CliOption("v", "verbose", false, ToolkitUtils.getMessage("cli.msg.verbose"));
		verbose.setOptionID(++oID);
		CliOption verboseError = new CliOption("ve", "verbose-error", false, ToolkitUtils.getMessage("cli.msg.verbose.error"));
		verboseError.setOptionID(++oID);
		og.addOption(verbose);
		og.addOption(verboseError);

		// debug
		CliOption debug = new CliOption("d", "debug", false, ToolkitUtils.getMessage("cli.msg.debug"));
		debug.setOptionID(++oID);

		options.addOptionGroup(og);
		// Debug is added outside the group and can be combined with either verbose flag.
		options.addOption(debug);

		return options;
	}

	/**
	 * Declares the five import options and returns the advanced ID counter. The caller must store
	 * the return value, because the parameter shadows the oID field and this method leaves the
	 * field unchanged.
	 */
	protected int initializeImportOptions(Options options, int oID) {
		// import type
		CliOption iType = new CliOption("i", "import", true, ToolkitUtils.getMessage("cli.msg.itype") + ". " +  ToolkitUtils.getMessage("cli.msg.values.allowed", ToolkitConstants.ImportType.list()));
		iType.setArgName("type");
		iType.setOptionID(++oID);

		// import path
		CliOption iPath = new CliOption("ip", "ipath", true,  ToolkitUtils.getMessage("cli.msg.ipath"));
		iPath.setArgName("path");
		iPath.setOptionID(++oID);

		// import charset
		CliOption iCharset = new CliOption("ic", "icharset", true,  ToolkitUtils.getMessage("cli.msg.icharset"));
		iCharset.setArgName("charset");
		iCharset.setOptionID(++oID);

		// import additional type args
		CliOption iTypeArgs = new CliOption("ia", "iargs", true,  ToolkitUtils.getMessage("cli.msg.iargs"));
		iTypeArgs.setArgName("args");
		iTypeArgs.setOptionID(++oID);

		// import pattern
		CliOption iPattern = new CliOption("ipt", "ipattern", true,  ToolkitUtils.getMessage("cli.msg.ipattern"));
		iPattern.setArgName("pattern");
		iPattern.setOptionID(++oID);

		options.addOption(iType);
		options.addOption(iPath);
		options.addOption(iCharset);
		options.addOption(iTypeArgs);
		options.addOption(iPattern);

		return oID;
	}

	/**
	 * Declares the eight export options and returns the advanced counter, like
	 * initializeImportOptions; values are only declared here and are resolved against the profile
	 * in getExporter.
	 */
	protected int initializeExportOptions(Options options, int oID) {
		// export type
		CliOption eType = new CliOption("e", "export", true, ToolkitUtils.getMessage("cli.msg.etype") + ". " +  ToolkitUtils.getMessage("cli.msg.values.allowed", ToolkitConstants.ExportType.list()));
		eType.setArgName("type");
		eType.setOptionID(++oID);

		// export path
		CliOption ePath = new CliOption("ep", "epath", true,  ToolkitUtils.getMessage("cli.msg.epath"));
		ePath.setArgName("path");
		ePath.setOptionID(++oID);

		// export charset
		CliOption eCharset = new CliOption("ec", "echarset", true,  ToolkitUtils.getMessage("cli.msg.echarset"));
		eCharset.setArgName("charset");
		eCharset.setOptionID(++oID);

		// export additional type args
		CliOption eTypeArgs = new CliOption("ea", "eargs", true,  ToolkitUtils.getMessage("cli.msg.eargs"));
		eTypeArgs.setArgName("args");
		eTypeArgs.setOptionID(++oID);

		// The help text names OUT as the default direction; getExporter sets a direction only when
		// one is given and otherwise leaves the exporter's own default.
		CliOption eDirection = new CliOption("ed", "edir", true, ToolkitUtils.getMessage("cli.msg.edirection") + ". " +  ToolkitUtils.getMessage("cli.msg.values.allowed", DVSConstants.DirectionType.list()) + ". " + ToolkitUtils.getMessage("cli.msg.values.default", DVSConstants.DirectionType.OUT.name()));
		eDirection.setArgName("direction");
		eDirection.setOptionID(++oID);

		CliOption eZIP = new CliOption("ez", "ezip", true, ToolkitUtils.getMessage("cli.msg.ezip") + ". " +  ToolkitUtils.getMessage("cli.msg.values.allowed", CompressionType.list()) + ". " + ToolkitUtils.getMessage("cli.msg.values.default.ezip"));
		eZIP.setArgName("zip-type");
		eZIP.setOptionID(++oID);

		CliOption eDate = new CliOption("edt", "edate", true, ToolkitUtils.getMessage("cli.msg.edate"));
		eDate.setArgName("date");
		eDate.setOptionID(++oID);

		CliOption eTemplate = new CliOption("etf", "etemplate", true, ToolkitUtils.getMessage("cli.msg.etemplatefile"));
		eTemplate.setArgName("template");
		eTemplate.setOptionID(++oID);

		options.addOption(eType);
		options.addOption(ePath);
		options.addOption(eCharset);
		options.addOption(eTypeArgs);
		options.addOption(eDirection);
		options.addOption(eZIP);
		options.addOption(eDate);
		options.addOption(eTemplate);

		return oID;
	}

	/**
	 * @see at.mimetor.dvs.io.ImportListener#importFile(java.lang.String, int, int)
	 */
	@Override
	public void importFile(String fileName, int fileNo, int fileTotal) {
		filesProcessed++;
		printInfoV(ToolkitUtils.getMessage("cli.msg.import.file", fileName, fileNo, fileTotal));
		printInfoV(getSeparator());
	}

	/**
	 * @see at.mimetor.dvs.io.ImportListener#importPaket(at.mimetor.dvs.model.DVSPaket)
	 */
	@Override
	public void importPaket(DVSPaket paket) {
		// Counters are updated before the verboseError check, so the statistics include pakets
		// that are not printed.
		paketParsed++;
		int bestandCount = paket.getBestandListe().size();
		bestandParsed += bestandCount;

		// Under verboseError a paket is skipped only when neither it nor any of its bestands
		// reports an error.
		if(verboseError && !paket.isErroneous() && !paket.hasErroneousBestand()) {
			return; // Paket does not have error, in verboseError only Pakets with errors are reported
		}

		printInfoV("Paket: " + paket.getUrsprungsPartnerCode() + "/" + paket.getZielPartnerCode() + " - " +  bestandCount + (bestandCount == 1 ? " Bestand" : " Bestaende") + (paket.isErroneous() ? " - ERROR" : ""));
		if(paket.isErroneous()) {
			paketErraneous++;
			printErrorList(paket.getErrorList(), "");
		}

		// j numbers only the bestands actually printed, so under verboseError the numbering skips
		// error-free entries; with three bestands of which only the second has errors, that one is
		// shown as Bestand(1).
		int j = 0;
		List<DVSBestand> bestandList = paket.getBestandListe();
		for (DVSBestand bestand : bestandList) {
			if(verboseError && !bestand.isErroneous()) {
				continue; // Bestand does not have error, in verboseError only Bestands with errors are reported
			}

			printInfoV("\tBestand(" + ++j + "): "
					  + bestand.getUrsprungsPartnerCode() + "/"
					  + bestand.getZielPartnerCode() + "/"
					  + bestand.getProjektKennzeichen() + "/"
					  + bestand.getListKennzeichen() + " - "
					  + bestand.getSatzAnzahl() + " Zeile(n)"
					  + (bestand.isErroneous() ? " - ERROR" : ""));

			// SART-based bestands also show their start and end line values; a missing data
			// location prints an empty location string.
			if(bestand instanceof DVSBestandSART) {
				printInfoV("\t\tSpeicherort: " + (bestand.getDataLocation() != null ? bestand.getDataLocation().getLocationInfo() : "") + " - (" + ((DVSBestandSART)bestand).getLineStart() + "/" + ((DVSBestandSART)bestand).getLineEnd() + ")" );
			} else {
				printInfoV("\t\tSpeicherort: " + (bestand.getDataLocation() != null ? bestand.getDataLocation().getLocationInfo() : ""));
			}
			if(bestand.isErroneous()) {
				bestandErraneous++;
				printErrorList(bestand.getErrorList(), "\t\t");
			}
		}


		printInfoV(getSeparator());
	}

	/**
	 * @see at.mimetor.dvs.io.ImportListener#importBestand(at.mimetor.dvs.model.DVSBestand)
	 */
	@Override
	public void importBestand(DVSBestand bestand) {
		//we are not interested in content...
	}

	/**
	 * Errors print only in debug mode, and because output goes through printInfoV, also only when
	 * verbose or verboseError is set; prefix indents the lines under their paket or bestand.
	 */
	protected void printErrorList(List<DVSError> errors, String prefix) {
		if(!isDebug()) {
			return;
		}

		for (DVSError error : errors) {
			printInfoV(prefix + "ERROR[" + error.getErrorLine() + "/" + error.getErrorColumn() + "]" + ": " + error.getMessage());
		}
	}

	/**
	 * @see at.mimetor.dvs.io.ExportListener#exportFile(java.lang.String)
	 */
	@Override
	public void exportFile(String fileName) throws DVSExportException {
		// Frames each export file name with separators; like all progress output, it appears only
		// in verbose modes.
		printInfoV(getSeparator());
		printInfoV(ToolkitUtils.getMessage("cli.msg.export.file", fileName));
		printInfoV(getSeparator());
	}

	/**
	 * @see at.mimetor.dvs.io.ExportListener#exportPaket(at.mimetor.dvs.model.DVSPaket)
	 */
	@Override
	public void exportPaket(DVSPaket paket) throws DVSExportException {
	}

	/**
	 * @see at.mimetor.dvs.io.ExportListener#exportBestand(at.mimetor.dvs.model.DVSBestand)
	 */
	@Override
	public void exportBestand(DVSBestand bestand) throws DVSExportException {
	}

	/**
	 * Resolves the import configuration and returns a configured importer. It returns null after
	 * printing an error when the type is unknown, no path is set, or ZVPA is missing for SAMMEL,
	 * EZBINARY or EZSART. Every value comes from the command line first and from the profile
	 * second, so -i XML5 overrides import.type in the profile. The VSTR parameter shadows the
	 * field.
	 */
	protected DVSImporter getImporter(CommandLine cli, String VSTR) throws DVSImportException {
		DVSImporter importer = null;

		String sItype = cli.getOptionValue("i");
		// A command-line type that does not parse falls back to import.type. The raw command-line
		// string is the default of that lookup, so when the profile has no entry, the error
		// message shows what was tried.
		ImportType iType = ImportType.fromString(sItype);
		if(iType == null) {
			sItype = properties.getProperty("import.type", sItype);
			iType = ImportType.fromString(sItype);
		}
		if(iType == null) {
			printError(ToolkitUtils.getMessage("cli.error.invalid.value", ToolkitUtils.getMessage("cli.msg.itype"), sItype) + ". " +  ToolkitUtils.getMessage("cli.msg.values.allowed", ToolkitConstants.ImportType.list()));
			return null;
		}
		String iPath = cli.getOptionValue("ip");
		if(iPath == null) {
			iPath = properties.getProperty("import.path");
		}
		if(iPath == null) {
			printError(ToolkitUtils.getMessage("cli.error.invalid.value.null", ToolkitUtils.getMessage("cli.msg.ipath")));
			return null;
		}
		String iCharset = cli.getOptionValue("ic");
		if(iCharset == null) {
			iCharset = properties.getProperty("import.charset");
		}
		String iExtArgs = cli.getOptionValue("ia");
		if(iExtArgs == null) {
			iExtArgs = properties.getProperty("import.extargs");
		}
		String iPattern = cli.getOptionValue("ipt");
		if(iPattern == null) {
			iPattern = properties.getProperty("import.pattern");
		}

		// Type-specific extras come from the single -ia string; for example, "ZVPA=12,UVPA=34"
		// gives ZVPA "12" and UVPA "34". UVPA falls back to VSTR when it is absent or empty.
		String ZVPA = getNestedOptionValue("ZVPA", iExtArgs);
		String UVPA = getNestedOptionValue("UVPA", iExtArgs);
		if(UVPA == null || UVPA.isEmpty()) {
			UVPA = VSTR;
		}
		String splitData = getNestedOptionValue("splitData", iExtArgs);

		// There is no default branch: a type without a case here leaves importer null, and the
		// method returns null without printing an error.
		switch(iType) {
			case XML4:
			// XML4 and XML5 share one importer class; XML4 only switches the schema type to XSD14.
			case XML5: {
				if(iCharset != null && !iCharset.isEmpty()) {
					importer = new XMLPAKImporter(iPath, iCharset);
				} else {
					importer = new XMLPAKImporter(iPath);
				}
				((XMLPAKImporter)importer).setVSTR(VSTR);
				if(iType == ImportType.XML4) {
					((XMLPAKImporter)importer).setXmlType(XMLType.XSD14);
				}
				break;
			}
			case SART: {
				if(iCharset != null && !iCharset.isEmpty()) {
					importer = new SAPAKImporter(iPath, iCharset);
				} else {
					importer = new SAPAKImporter(iPath);
				}
				// splitData is parsed with Boolean.parseBoolean and not validated, so any value
				// other than a case-insensitive true turns it off.
				if(splitData != null) {
					((SAPAKImporter)importer).setSplitData(Boolean.parseBoolean(splitData));
				}
				break;
			}
			case SAMMEL: {
				// An empty ZVPA counts as missing, as it does for the single-bestand types below.
				if(ZVPA == null || ZVPA.length() == 0) {
					printError(ToolkitUtils.getMessage("cli.error.invalid.value.null", "ZVPA"));
					return null;
				}
				if(iCharset != null && !iCharset.isEmpty()) {
					importer = new SASBImporter(iPath, iCharset, ZVPA, UVPA);
				} else {
					importer = new SASBImporter(iPath, ZVPA, UVPA);
				}
				if(splitData != null) {
					((SAPAKImporter)importer).setSplitData(Boolean.parseBoolean(splitData));
				}
				break;
			}
			case EZBINARY:
			case EZSART: {
				if(ZVPA == null || ZVPA.length() == 0) {
					printError(ToolkitUtils.getMessage("cli.error.invalid.value.null", "ZVPA"));
					return null;
				}
				if(iCharset != null && !iCharset.isEmpty()) {
					importer = new EinzelBestandImporter(iPath, iCharset, VSTR, ZVPA, UVPA);
				} else {
					importer = new EinzelBestandImporter(iPath, VSTR, ZVPA, UVPA);
				}
				// useDirStruct and, for EZSART only, lineFlags are read here because the other
				// import types do not apply them.
				String useDirStruct = getNestedOptionValue("useDirStruct", iExtArgs);
				if(useDirStruct != null) {
					((EinzelBestandImporter)importer).setUseDirStruct(Boolean.parseBoolean(useDirStruct));
				}
				if(iType == ImportType.EZSART) {
					((EinzelBestandImporter)importer).setSart(true);
					String lineFlags = getNestedOptionValue("lineFlags", iExtArgs);
					if(lineFlags != null) {
						((EinzelBestandImporter)importer).setLineFlags(Boolean.parseBoolean(lineFlags));
					}
				}
				break;
			}
		}

		// The tool itself is added as a listener, so the statistics counters fill during import; a
		// process-wide listener from DVSUtils is added after it when one is set.
		if(importer != null) {
			((AbstractImporter)importer).addImportListener(this);
			if(DVSUtils.getImportListener() != null) {
				((AbstractImporter)importer).addImportListener(DVSUtils.getImportListener());
			}
			// A null or empty pattern leaves the importer's pattern unset; the printout shows *
			// only when no pattern was given at all.
			if(iPattern != null && !iPattern.isEmpty()) {
				((AbstractImporter)importer).setPattern(iPattern);
			}
		}

		if(importer != null) {
			printInfoV(getSeparator());
			printInfoV(ToolkitUtils.getMessage("cli.msg.import.settings"));
			printInfoV(getSeparator());
			printInfoV(ToolkitUtils.getMessage("cli.msg.import.type") + "=" + iType.toString());
			printInfoV(ToolkitUtils.getMessage("cli.msg.import.path") + "=" + iPath);
			// When no charset was configured, the importer's own default is shown in brackets to
			// mark it as implied.
			printInfoV(ToolkitUtils.getMessage("cli.msg.import.charset") + "=" + (iCharset != null ? iCharset :  "[" + ((AbstractImporter)importer).getCharset()+ "]"));
			printInfoV(ToolkitUtils.getMessage("cli.msg.import.pattern") + "=" + (iPattern != null ? iPattern :  "*"));
			printInfoV(ToolkitUtils.getMessage("cli.msg.impexp.eargs") + "=" + (iExtArgs != null ? iExtArgs :  ""));
			printInfoV(getSeparator());
		}

		return importer;
	}

	/**
	 * Builds the exporter the same way getImporter builds the importer: command line first,
	 * profile second, extras from the -ea string. It returns null after printing an error on an
	 * unknown type, a missing path, or an invalid direction, compression type or date. The nested
	 * boolean and number extras only print an error and leave the exporter's setting unchanged.
	 */
	protected DVSExporter getExporter(CommandLine cli, String VSTR) throws DVSExportException {
		DVSExporter exporter = null;

		String sEtype = cli.getOptionValue("e");
		ExportType eType = ExportType.fromString(sEtype);
		if(eType == null) {
			// Same fallback as for the import type: profile value export.type, with the
			// command-line string as its default.
			sEtype = properties.getProperty("export.type", sEtype);
			eType = ExportType.fromString(sEtype);
		}
		if(eType == null) {
			printError(ToolkitUtils.getMessage("cli.error.invalid.value", ToolkitUtils.getMessage("cli.msg.etype"), sEtype) + ". " +  ToolkitUtils.getMessage("cli.msg.values.allowed", ToolkitConstants.ExportType.list()));
			return null;
		}
		String ePath = cli.getOptionValue("ep");
		if(ePath == null) {
			ePath = properties.getProperty("export.path");
		}
		if(ePath == null) {
			printError(ToolkitUtils.getMessage("cli.error.invalid.value.null", ToolkitUtils.getMessage("cli.msg.epath")));
			return null;
		}
		String eCharset = cli.getOptionValue("ec");
		if(eCharset == null) {
			eCharset = properties.getProperty("export.charset");
		}
		String eExtArgs = cli.getOptionValue("ea");
		if(eExtArgs == null) {
			eExtArgs = properties.getProperty("export.extargs");
		}

		String eDirection = cli.getOptionValue("ed");
		if(eDirection == null) {
			eDirection = properties.getProperty("export.direction");
		}

		String eZIP = cli.getOptionValue("ez");
		if(eZIP == null) {
			eZIP = properties.getProperty("export.ziptype");
		}

		String eDate = cli.getOptionValue("edt");
		if(eDate == null) {
			eDate = properties.getProperty("export.date");
		}

		String eTemplateFile = cli.getOptionValue("etf");
		if(eTemplateFile == null) {
			eTemplateFile = properties.getProperty("export.templatefile");
		}

		// get additional nested arguments
		String oneFilePerPaket = getNestedOptionValue("oneFilePerPaket", eExtArgs);
		String addCR = getNestedOptionValue("addCR", eExtArgs);
		String minLineLength = getNestedOptionValue("minLineLength", eExtArgs);
		String fileNameOldStyle = getNestedOptionValue("fileNameOldStyle", eExtArgs);
		String fileNamePrefix = getNestedOptionValue("fileNamePrefix", eExtArgs);

		String useDirStruct, testFlag, zvob;
    		// Several cases fall through to share setup. EBXML4 rewrites eType to XML4 and
    		// continues into EBXML5, which creates an EBXMLExporter and continues into the XML
    		// branch. That branch creates an XMLPAKExporter only when none exists yet and applies
    		// XSD14 when eType is XML4. In the same way, EBSART creates its exporter and falls
    		// into SART to receive the SART extras.
    		switch(eType) {
    			case EBXML4: {
    				eType = ExportType.XML4;
    			}
    			case EBXML5: {
    				exporter = new EBXMLExporter(ePath, VSTR);
    			}
    			case XML4:
    			case XML5: {
    				// Null here only when entered directly as XML4 or XML5.
    				if(exporter == null) {
    					exporter = new XMLPAKExporter(ePath, VSTR);
    				}
    				if(eType == ExportType.XML4) {
    					((XMLPAKExporter)exporter).setXmlType(XMLType.XSD14);
    				}
    				break;
    			}
    			case EBSART: {
    				if(eCharset != null && !eCharset.isEmpty()) {
    					exporter = new EBSARTExporter(ePath, eCharset, VSTR);
    				} else {
    					exporter = new EBSARTExporter(ePath, VSTR);
    				}
    			}
    			case SART: {
    				// Non-null when EBSART fell through, so that exporter keeps its type and only
    				// receives the SART extras below.
    				if(exporter == null) {
    					if(eCharset != null && !eCharset.isEmpty()) {
    						exporter = new SAPAKExporter(ePath, eCharset, VSTR);
    					} else {
    						exporter = new SAPAKExporter(ePath, VSTR);
    					}
    				}
    				if(oneFilePerPaket != null) {
    					setOneFilePerPaket((AbstractSARTExporter)exporter, oneFilePerPaket);
    				}
    				if(addCR != null) {
    					setAddCR((AbstractSARTExporter)exporter, addCR);
    				}
    				if(minLineLength != null) {
    					setMinLineLength((AbstractSARTExporter)exporter, minLineLength);
    				}
    				if(fileNameOldStyle != null) {
    					setFileNameOldStyle((AbstractSARTExporter)exporter, fileNameOldStyle);
    				}
    				break;
    			}
    			// SAMMEL applies the SART extras except fileNameOldStyle.
    			case SAMMEL: {
    				if(eCharset != null && !eCharset.isEmpty()) {
						exporter = new SASBExporter(ePath, eCharset, VSTR);
					} else {
						exporter = new SASBExporter(ePath, VSTR);
					}
    				if(oneFilePerPaket != null) {
    					setOneFilePerPaket((AbstractSARTExporter)exporter, oneFilePerPaket);
    				}
    				if(addCR != null) {
    					setAddCR((AbstractSARTExporter)exporter, addCR);
    				}
    				if(minLineLength != null) {
    					setMinLineLength((AbstractSARTExporter)exporter, minLineLength);
    				}
    				break;
    			}
    			// EZBINARY takes no charset and none of the SART line options, only useDirStruct,
    			// testFlag and zvob.
    			case EZBINARY: {
    				useDirStruct = getNestedOptionValue("useDirStruct", eExtArgs);
    				testFlag = getNestedOptionValue("testFlag", eExtArgs);
    				zvob = getNestedOptionValue("zvob", eExtArgs);

    				exporter = new EinzelBestandExporter(ePath, VSTR);
    				if(useDirStruct != null) {
    					((EinzelBestandExporter)exporter).setUseDirStruct(Boolean.parseBoolean(useDirStruct));
    				}
    				if(testFlag != null) {
    					((EinzelBestandExporter)exporter).setTestFlag(Boolean.parseBoolean(testFlag));
    				}
    				if(zvob != null) {
    					((EinzelBestandExporter)exporter).setZVOB(zvob);
    				}
    				break;
    			}
    			// EZSART combines the single-bestand extras with the SART line options and adds
    			// addLineFlags; fileNameOldStyle is not applied here.
    			case EZSART: {
					useDirStruct = getNestedOptionValue("useDirStruct", eExtArgs);
					testFlag = getNestedOptionValue("testFlag", eExtArgs);
					zvob = getNestedOptionValue("zvob", eExtArgs);

					if(eCharset != null && !eCharset.isEmpty()) {
						exporter = new SAEBExporter(ePath, eCharset, VSTR);
					} else {
						exporter = new SAEBExporter(ePath, VSTR);
					}
					String addLineFlags = getNestedOptionValue("addLineFlags", eExtArgs);
					if(useDirStruct != null) {
						((SAEBExporter)exporter).setUseDirStruct(Boolean.parseBoolean(useDirStruct));
					}
					if(testFlag != null) {
						((SAEBExporter)exporter).setTestFlag(Boolean.parseBoolean(testFlag));
					}
					if(zvob != null) {
						((SAEBExporter)exporter).setZVOB(zvob);
					}

					if(oneFilePerPaket != null) {
						setOneFilePerPaket((AbstractSARTExporter)exporter, oneFilePerPaket);
					}
					if(addCR != null) {
						setAddCR((AbstractSARTExporter)exporter, addCR);
					}
					if(minLineLength != null) {
						setMinLineLength((AbstractSARTExporter)exporter, minLineLength);
					}
					if(addLineFlags != null) {
						((SAEBExporter)exporter).setAddLineFlags(Boolean.parseBoolean(addLineFlags));
					}
					break;
				}
    			default: break;
    		}



		// Listeners are added in this order: the tool itself, then the DVSUtils listener if
		// present, then, when a template file is given, an ExportTemplateManager.
		if(exporter != null) {
			((AbstractExporter)exporter).addExportListener(this);
			if(DVSUtils.getExportListener() != null) {
				((AbstractExporter)exporter).addExportListener(DVSUtils.getExportListener());
			}

			((AbstractExporter)exporter).setFileNamePrefix(fileNamePrefix);

			// Direction and compression names must match the enum constants exactly, because
			// valueOf is case-sensitive: "out" fails where "OUT" works. Any failure discards the
			// exporter already built by returning null.
			if(eDirection != null && eDirection.length() > 0) {
				try {
					((AbstractExporter)exporter).setDirection(DirectionType.valueOf(eDirection));
				} catch(IllegalArgumentException ex) {
					printError(ToolkitUtils.getMessage("cli.error.invalid.value", ToolkitUtils.getMessage("cli.msg.edirection"), eDirection) + ". " +  ToolkitUtils.getMessage("cli.msg.values.allowed", DVSConstants.DirectionType.list()));
					return null;
				}
			}

			if(eZIP != null && eZIP.length() > 0) {
				try {
					((AbstractExporter)exporter).setCompressionType(CompressionType.valueOf(eZIP));
				} catch(IllegalArgumentException ex) {
					printError(ToolkitUtils.getMessage("cli.error.invalid.value", ToolkitUtils.getMessage("cli.msg.ezip"), eZIP) + ". " +  ToolkitUtils.getMessage("cli.msg.values.allowed", DVSConstants.CompressionType.list()));
					return null;
				}
			}

			// The date string is parsed by DVSUtils.getFileDateFromString; a ParseException
			// returns null in the same way.
			if(eDate != null && eDate.length() > 0) {
				try {
					((AbstractExporter)exporter).setDate(DVSUtils.getFileDateFromString(eDate));
				} catch (ParseException ex) {
					printError(ToolkitUtils.getMessage("cli.error.invalid.value", ToolkitUtils.getMessage("cli.msg.edate"), eDate));
					return null;
				}
			}

			if(eTemplateFile != null && eTemplateFile.length() > 0) {
				((AbstractExporter)exporter).addExportListener(new ExportTemplateManager(eTemplateFile));
			}
		}

		if(exporter != null) {
			printInfoV(ToolkitUtils.getMessage("cli.msg.export.settings"));
			printInfoV(getSeparator());
			// eType is printed after any rewrite in the switch, so an EBXML4 export is listed as
			// XML4.
			printInfoV(ToolkitUtils.getMessage("cli.msg.export.type") + "=" + eType);
			printInfoV(ToolkitUtils.getMessage("cli.msg.export.path") + "=" + ePath);
			// Unset values are shown as the exporter's current defaults in brackets, read back
			// from its getters.
			printInfoV(ToolkitUtils.getMessage("cli.msg.export.charset") + "=" + (eCharset != null ? eCharset :  "[" + ((AbstractExporter)exporter).getCharset()+ "]"));
			printInfoV(ToolkitUtils.getMessage("cli.msg.export.direction") + "=" + (eDirection != null ? eDirection :  "[" + ((AbstractExporter)exporter).getDirection().name()+ "]"));
			printInfoV(ToolkitUtils.getMessage("cli.msg.export.zip") + "=" + (eZIP != null ? eZIP :  "[" + ((AbstractExporter)exporter).getCompressionType().name()+ "]"));
			printInfoV(ToolkitUtils.getMessage("cli.msg.export.date") + "=" + (eDate != null ? eDate :  "[" + DVSUtils.getFileDateString(((AbstractExporter)exporter).getDate())+ "]"));
			printInfoV(ToolkitUtils.getMessage("cli.msg.export.templatefile") + "=" + (eTemplateFile != null ? eTemplateFile :  ""));
			printInfoV(ToolkitUtils.getMessage("cli.msg.impexp.eargs") + "=" + (eExtArgs != null ? eExtArgs :  ""));
			printInfoV(getSeparator());
		}

		return exporter;
	}

	/**
	 * Accepts only an exact lowercase true or false, checked by isBooleanString; anything else
	 * prints an error and leaves the exporter's setting as it was, while getExporter carries on.
	 */
	protected void setOneFilePerPaket(AbstractSARTExporter exporter, String oneFilePerPaket) {
		if(!isBooleanString(oneFilePerPaket)) {
			printError(ToolkitUtils.getMessage("cli.error.invalid.value", "oneFilePerPaket", oneFilePerPaket));
			return;
		}
		exporter.setOneFilePerPaket(Boolean.parseBoolean(oneFilePerPaket));

	}

	/**
	 * Same validation as setOneFilePerPaket, applied to the carriage-return option.
	 */
	protected void setAddCR(AbstractSARTExporter exporter, String addCR) {
		if(!isBooleanString(addCR)) {
			printError(ToolkitUtils.getMessage("cli.error.invalid.value", "addCR", addCR));
			return;
		}
		exporter.setAddCR(Boolean.parseBoolean(addCR));
	}

	/**
	 * Any non-integer, such as "80x" or "", prints an error and keeps the exporter's previous
	 * length; negative numbers parse and are passed on unchanged.
	 */
	protected void setMinLineLength(AbstractSARTExporter exporter, String minLineLength) {
		try {
			exporter.setMinLineLength(Integer.parseInt(minLineLength));
		} catch(NumberFormatException ex) {
			printError(ToolkitUtils.getMessage("cli.error.invalid.value", "minLineLength", minLineLength));
			return;
		}
	}

	/**
	 * Same validation as setOneFilePerPaket.
	 */
	protected void setFileNameOldStyle(AbstractSARTExporter exporter, String fileNameOldStyle) {
		if(!isBooleanString(fileNameOldStyle)) {
			printError(ToolkitUtils.getMessage("cli.error.invalid.value", "fileNameOldStyle", fileNameOldStyle));
			return;
		}
		exporter.setFileNameOldStyle(Boolean.parseBoolean(fileNameOldStyle));
	}


	/**
	 * Case-sensitive: "True" is rejected here even though Boolean.parseBoolean would read it as
	 * true; null gives false.
	 */
	protected boolean isBooleanString(String bString) {
		if(bString == null) {
			return false;
		}

		if(bString.equals("true") || bString.equals("false")) {
			return true;
		}

		return false;
	}

	/**
	 * Returns the value for arg from a comma-separated key=value list, or null when the list is
	 * null, the key is absent or the entry is malformed. An entry matches when its trimmed text
	 * starts with arg, and the first match ends the search, so an earlier entry whose key merely
	 * begins with arg is the one picked.
	 */
	protected String getNestedOptionValue(String arg, String argumentsLine) {
		String value = null;

		// The contains test returns early when the name appears nowhere in the line, before any
		// splitting.
		if(argumentsLine == null || !argumentsLine.contains(arg)) {
			return value;
		}

		String[] entries = argumentsLine.split(",");
		for (String part : entries) {
			if(part.trim().startsWith(arg)) {
				// Only an entry that splits into exactly two pieces yields a value, and that value
				// is returned untrimmed: " UVPA=34 " gives "34 ", while "a=b=c" or "ZVPA=" yields
				// null.
				String[] keyValue = part.split("=");
				if(keyValue.length == 2) {
					value = keyValue[1];
				}
				break;
			}
		}

		return value;
	}

	@Override
	protected void printHelp(String progName, Options options) {
		super.printHelp(progName, options);

		printImportHelp(progName, options);
		printExportHelp(progName, options);

	}

	/**
	 * Documents the -ia keys that each import type reads in getImporter; XML4 and XML5 read none.
	 */
	protected void printImportHelp(String progName, Options options) {
		printInfo("\n" + ToolkitUtils.getMessage("cli.msg.iargs.header"));
		printInfo(getSeparator());
		printInfo("["+ ImportType.SART.name() + "]");
		printInfo("splitData=true|false" + "\t\t" + ToolkitUtils.getMessage("cli.msg.iargs.splitData"));
		printInfo("\n["+ ImportType.SAMMEL.name() + "]");
		printInfo("ZVPA=<2*DIGIT>" + "\t\t\t" + ToolkitUtils.getMessage("cli.msg.iargs.ZVPA"));
		printInfo("UVPA=<2*DIGIT>" + "\t\t\t" + ToolkitUtils.getMessage("cli.msg.iargs.UVPA"));
		printInfo("splitData=true|false" + "\t\t" + ToolkitUtils.getMessage("cli.msg.iargs.splitData"));
		printInfo("\n["+ ImportType.EZBINARY.name() + "]");
		printInfo("ZVPA=<2*DIGIT>" + "\t\t\t" + ToolkitUtils.getMessage("cli.msg.iargs.ZVPA"));
		printInfo("UVPA=<2*DIGIT>" + "\t\t\t" + ToolkitUtils.getMessage("cli.msg.iargs.UVPA"));
		printInfo("useDirStruct=true|false" + "\t\t" + ToolkitUtils.getMessage("cli.msg.ieargs.useDirStruct"));
		printInfo("\n["+ ImportType.EZSART.name() + "]");
		printInfo("ZVPA=<2*DIGIT>" + "\t\t\t" + ToolkitUtils.getMessage("cli.msg.iargs.ZVPA"));
		printInfo("UVPA=<2*DIGIT>" + "\t\t\t" + ToolkitUtils.getMessage("cli.msg.iargs.UVPA"));
		printInfo("useDirStruct=true|false" + "\t\t" + ToolkitUtils.getMessage("cli.msg.ieargs.useDirStruct"));
		printInfo("lineFlags=true|false" + "\t\t" + ToolkitUtils.getMessage("cli.msg.iargs.lineFlags"));
	}

	/**
	 * Lists, per export type, the -ea keys that getExporter applies; fileNamePrefix appears for
	 * every listed type because it is set on every exporter.
	 */
	protected void printExportHelp(String progName, Options options) {
		printInfo("\n" + ToolkitUtils.getMessage("cli.msg.eargs.header"));
		printInfo(getSeparator());
		printInfo("["+ ExportType.SART.name() + "]");
		printInfo("oneFilePerPaket=true|false" + "\t" + ToolkitUtils.getMessage("cli.msg.eargs.oneFilePerPaket"));
		printInfo("addCR=true|false" + "\t\t" + ToolkitUtils.getMessage("cli.msg.eargs.addCR"));
		printInfo("minLineLength=<number>" + "\t\t" + ToolkitUtils.getMessage("cli.msg.eargs.minLineLength"));
		printInfo("fileNameOldStyle=true|false" + "\t" + ToolkitUtils.getMessage("cli.msg.eargs.fileNameOldStyle"));
		printInfo("fileNamePrefix=<value>" + "\t\t" + ToolkitUtils.getMessage("cli.msg.eargs.fileNamePrefix"));
		printInfo("\n["+ ExportType.SAMMEL.name() + "]");
		printInfo("oneFilePerPaket=true|false" + "\t" + ToolkitUtils.getMessage("cli.msg.eargs.oneFilePerPaket"));
		printInfo("addCR=true|false" + "\t\t" + ToolkitUtils.getMessage("cli.msg.eargs.addCR"));
		printInfo("minLineLength=<number>" + "\t\t" + ToolkitUtils.getMessage("cli.msg.eargs.minLineLength"));
		printInfo("fileNamePrefix=<value>" + "\t\t" + ToolkitUtils.getMessage("cli.msg.eargs.fileNamePrefix"));
		printInfo("\n["+ ExportType.EZBINARY.name() + "]");
		printInfo("useDirStruct=true|false" + "\t\t" + ToolkitUtils.getMessage("cli.msg.ieargs.useDirStruct"));
		printInfo("testFlag=true|false" + "\t\t" + ToolkitUtils.getMessage("cli.msg.eargs.testFlag"));
		printInfo("zvob=<value>" + "\t\t\t" + ToolkitUtils.getMessage("cli.msg.eargs.zvob"));
		printInfo("fileNamePrefix=<value>" + "\t\t" + ToolkitUtils.getMessage("cli.msg.eargs.fileNamePrefix"));
		printInfo("\n["+ ExportType.EZSART.name() + "]");
		printInfo("addCR=true|false" + "\t\t" + ToolkitUtils.getMessage("cli.msg.eargs.addCR"));
		printInfo("minLineLength=<number>" + "\t\t" + ToolkitUtils.getMessage("cli.msg.eargs.minLineLength"));
		printInfo("addLineFlags=true|false" + "\t\t" + ToolkitUtils.getMessage("cli.msg.eargs.addLineFlags"));
		printInfo("useDirStruct=true|false" + "\t\t" + ToolkitUtils.getMessage("cli.msg.ieargs.useDirStruct"));
		printInfo("testFlag=true|false" + "\t\t" + ToolkitUtils.getMessage("cli.msg.eargs.testFlag"));
		printInfo("zvob=<value>" + "\t\t\t" + ToolkitUtils.getMessage("cli.msg.eargs.zvob"));
		printInfo("fileNamePrefix=<value>" + "\t\t" + ToolkitUtils.getMessage("cli.msg.eargs.fileNamePrefix"));
		printInfo("\n["+ ExportType.XML5.name() + "]");
		printInfo("fileNamePrefix=<value>" + "\t\t" + ToolkitUtils.getMessage("cli.msg.eargs.fileNamePrefix"));
		printInfo("\n["+ ExportType.XML4.name() + "]");
		printInfo("fileNamePrefix=<value>" + "\t\t" + ToolkitUtils.getMessage("cli.msg.eargs.fileNamePrefix"));
	}

	/**
	 * Verbose-only header showing VSTR and the profile path, printed through printInfoV.
	 */
	protected void printGlobalSettings() {
		printInfoV(getSeparator());
		printInfoV(ToolkitUtils.getMessage("cli.msg.global.settings"));
		printInfoV(getSeparator());
		printInfoV("VSTR=" + getVSTR());
		printInfoV("Profil=" + getProfile());
	}

	/**
	 * Prints the counters gathered by the listener callbacks; error counts appear only when
	 * nonzero, and a duration of 0 is shown as "< 1sec".
	 */
	protected void printStatistics(long duration) {
		printInfoV(ToolkitUtils.getMessage("cli.msg.global.statistics"));
		printInfoV(getSeparator());
		printInfoV(ToolkitUtils.getMessage("cli.msg.global.statistics.files", filesProcessed));
		if(paketErraneous == 0){
			printInfoV(ToolkitUtils.getMessage("cli.msg.global.statistics.paket", paketParsed));
		} else {
			printInfoV(ToolkitUtils.getMessage("cli.msg.global.statistics.paket.with.error", paketParsed, paketErraneous));
		}
		if(bestandErraneous == 0) {
			printInfoV(ToolkitUtils.getMessage("cli.msg.global.statistics.bestand", bestandParsed));
		} else {
			printInfoV(ToolkitUtils.getMessage("cli.msg.global.statistics.bestand.with.error", bestandParsed, bestandErraneous));
		}
		printInfoV(getSeparator());
		printInfoV(ToolkitUtils.getMessage("cli.msg.global.duration") + ": " + (duration == 0 ? "< 1sec" : duration + "sec"));
		printInfoV(getSeparator());
	}

	/**
	 * Unconditional output, used for help text.
	 */
	protected void printInfo(String message) {
		if(logger != null) {
			logger.info(message);
		} else {
			System.out.println(message);
		}
	}

	/**
	 * Suppressed unless verbose or verboseError is set; all progress and settings output goes
	 * through here.
	 */
	protected void printInfoV(String message) {
		if(verbose || verboseError) {
			if(logger != null) {
				logger.info(message);
			} else {
				System.out.println(message);
			}
		}
	}

	/**
	 * Errors always print, framed by separator lines; with a logger they go to its error level,
	 * and otherwise to standard output rather than standard error.
	 */
	protected void printError(String message) {
		if(logger != null) {
			logger.error(getSeparator());
			logger.error(message);
			logger.error(getSeparator());
		} else {
			System.out.println(getSeparator());
			System.out.println(message);
			System.out.println(getSeparator());
		}
	}

	protected String getSeparator() {
		return "-------------------------------------------------------------------------------------------------------";
	}

	public String getProfile() {
		return profile;
	}

	public String getVSTR() {
		return VSTR;
	}

	/**
	 * @return the verbose
	 */
	public boolean isVerbose() {
		return verbose;
	}

	/**
	 * @return the verboseError
	 */
	public boolean isVerboseError() {
		return verboseError;
	}

	/**
	 * @return the debug
	 */
	public boolean isDebug() {
		return debug;
	}

	/**
	 * True once any paket or bestand error has been counted, so the answer reflects only imports
	 * that have already run.
	 */
	public boolean isErraneous() {
		return ((paketErraneous > 0) || (bestandErraneous > 0));
	}

}
