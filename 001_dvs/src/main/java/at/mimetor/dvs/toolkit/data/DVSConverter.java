package at.mimetor.dvs.toolkit.data;

import at.mimetor.dvs.io.DVSExportException;
import at.mimetor.dvs.io.DVSExporter;
import at.mimetor.dvs.io.DVSImportException;
import at.mimetor.dvs.io.DVSImporter;
import at.mimetor.dvs.model.DVSModel;
import at.mimetor.dvs.toolkit.util.ToolkitUtils;

import org.apache.commons.cli.CommandLine;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DVS Data Converter.
 * Converts from source format to dvs-data xml/json.
 */
public class DVSConverter extends AbstractDVSDataTool{

	private static final Logger logger = LoggerFactory.getLogger(DVSConverter.class);
	
	/**
	 * Constructor.
	 * 
	 * @param logger
	 */
	public DVSConverter(Logger logger) {
		super(logger);
	}
	
	/**
	 * Main method.
	 * 
     * @param args command line arguments. 
     * @throws Exception  in case of error.
	 */
	public static void main(String[] args) throws Exception {
		if (convert(args)) System.exit(0);
		else System.exit(1);

	}
	
	/**
	 * converts DVS data.
	 * 
     * @param args command line arguments. 
     * @return true, if successful or false in case of error.
     * @throws Exception in case of fatal error.
	 */
	protected static boolean convert(String[] args) throws Exception {
		
		DVSConverter dvsConverter = new DVSConverter(logger);
		dvsConverter.setProgName("dvsConverter");
		dvsConverter.setHelpWidth(120);
		CommandLine cli = dvsConverter.parseCmdLine(args);
		
		if (cli == null) return false;
		if (dvsConverter.init(cli) == false) return false;

		dvsConverter.printGlobalSettings();

		try {
			DVSImporter importer = dvsConverter.getImporter(cli, dvsConverter.getVSTR());
			if (importer == null) {
				dvsConverter.printHelp();
				return false;	
			}
			
			DVSExporter exporter = dvsConverter.getExporter(cli, dvsConverter.getVSTR());
			if (exporter == null) {
				dvsConverter.printHelp();
				return false;	
			}
			
			long start = System.currentTimeMillis();
			DVSModel dvsModel = importer.doImport();
			exporter.doExport(dvsModel);
			long end = System.currentTimeMillis();
			long duration = (end - start) / 1000;
			
			dvsConverter.printStatistics(duration);
		} catch (DVSImportException | DVSExportException ex) {
			dvsConverter.printInfoV(dvsConverter.getSeparator());
			dvsConverter.printError(ToolkitUtils.getMessage("cli.msg.global.errortext") + " --> " + ex.getMessage());
			dvsConverter.printInfoV(dvsConverter.getSeparator());
			if (dvsConverter.isDebug()) ex.printStackTrace();
			
			return false;
		}
		
		return !dvsConverter.isErraneous();
	}
}
