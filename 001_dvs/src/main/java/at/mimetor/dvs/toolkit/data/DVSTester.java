package at.mimetor.dvs.toolkit.data;

import at.mimetor.dvs.io.AbstractImporter;
import at.mimetor.dvs.io.DVSImportException;
import at.mimetor.dvs.io.DVSImporter;
import at.mimetor.dvs.io.ImportListener;
import at.mimetor.dvs.toolkit.util.ToolkitUtils;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.Options;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DVS Data Tester.
 * Tests the format of the DVS-Data. 
 * Like DVSConverter, but without any effective serialization.
 */
public class DVSTester extends AbstractDVSDataTool implements ImportListener{

	private static final Logger logger = LoggerFactory.getLogger(DVSTester.class);

	/**
	 * Constructor.
	 * 
	 * @param logger
	 */
	public DVSTester(Logger logger) {
		super(logger);
	}


	/**
	 * Main method.
	 * 
     * @param args command line arguments. 
     * @throws Exception in case of fatal error.
	 */
	public static void main(String[] args) throws Exception {
		if (test(args)) System.exit(0);
		else System.exit(1);
	}
	
	/**
	 * DVS data test.
	 * 
     * @param args command line arguments.
     * @return true, if successful, false in case of error.
     * @throws Exception in case of fatal error.
	 */
	protected static boolean test(String[] args) throws Exception {
		
		DVSTester dvsTester = new DVSTester(logger);
		dvsTester.setProgName("dvsTester");
		dvsTester.setHelpWidth(120);
		CommandLine cli = dvsTester.parseCmdLine(args);
		
		if (cli == null) return false;
		if (dvsTester.init(cli) == false) return false;
		
		dvsTester.printGlobalSettings();
		
		try {
			DVSImporter importer = dvsTester.getImporter(cli, dvsTester.getVSTR());
			if (importer == null) {
				dvsTester.printHelp();
				return false;	
			}
			
			((AbstractImporter) importer).setRetainData(false);
			
			long start = System.currentTimeMillis();
			importer.doImport();
			long end = System.currentTimeMillis();
			long duration = (end - start) / 1000;
			
			dvsTester.printStatistics(duration);
		} catch (DVSImportException ex) {
			dvsTester.printInfoV(dvsTester.getSeparator());
			dvsTester.printError(ToolkitUtils.getMessage("cli.msg.global.errortext") + " --> " + ex.getMessage());
			dvsTester.printInfoV(dvsTester.getSeparator());
			if (dvsTester.isDebug()) ex.printStackTrace();
			
			return false;
		}
		
		return !dvsTester.isErraneous();
	}
	
	@Override
	protected int initializeExportOptions(Options options, int oID) {
		return oID;
	}

	@Override
	protected void printExportHelp(String progName, Options options) {		
	}

}
