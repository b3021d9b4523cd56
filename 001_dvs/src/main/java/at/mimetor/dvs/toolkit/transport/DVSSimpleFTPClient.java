/*
 * Transfers one file to or from an FTP server from the command line. transport builds the options
 * through initializeOptions and the inherited parseCmdLine, then connects with Apache Commons Net
 * FTPClient, checks the greeting reply, logs in, switches to binary mode and calls either GET or
 * PUT. Every exit path ends in the finally block, which disconnects a still-open connection. The
 * instance itself is registered as the copy-stream listener, whose callbacks do nothing.
 */
package at.mimetor.dvs.toolkit.transport;

import at.mimetor.dvs.commons.cli.CliOption;
import at.mimetor.dvs.commons.cli.CommandLineHandler;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.Console;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.OptionGroup;
import org.apache.commons.cli.Options;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.commons.net.io.CopyStreamEvent;
import org.apache.commons.net.io.CopyStreamListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Simple FTP Client.
 */
@Deprecated
public class DVSSimpleFTPClient extends CommandLineHandler implements CopyStreamListener{

	private static final Logger logger = LoggerFactory.getLogger(DVSSimpleFTPClient.class);

	/**
	 * Used when the po option is absent.
	 */
	public final static int DEFAULT_FTP_PORT = 21;
	/**
	 * Used when the b option is absent and passed to FTPClient.setBufferSize.
	 */
	public final static int DEFAULT_FTP_BUFSIZE = 1024;   // bytes

	/**
	 * Main method.
	 * 
     * @param args command line arguments. 
     * @throws Exception in case of fatal error.
	 */
	public static void main(String[] args) throws Exception {
		if (transport(args)) System.exit(0);
		else System.exit(1);

	}

	/**
	 * Transfers a file to or from the FTP server.
	 * 
     * @param args command line arguments. 
     * @return true, if successful, false in case of error.
     * @throws Exception in case of fatal error.
	 */
	protected static boolean transport(String[] args) throws Exception {

		DVSSimpleFTPClient dvsFTPClient = new DVSSimpleFTPClient();
		// Must come before parseCmdLine, because a parse error calls printHelp, which throws
		// NullPointerException on a null progName; the name gets ".cmd" or ".sh" appended
		// depending on the OS.
		dvsFTPClient.setProgName("dvsSimpleFTPClient");
		dvsFTPClient.setHelpWidth(120);
		CommandLine cli = dvsFTPClient.parseCmdLine(args);

		// Null means parsing failed and help was already printed; the parser enforces the required
		// h, u, lf, rf options and the get/put group.
		if (cli == null) return false;

		// extract parameters:
		String host = cli.getOptionValue("h"); 
		int port = DEFAULT_FTP_PORT;
		// A non-numeric value makes Integer.parseInt throw NumberFormatException, which is not
		// caught here and leaves transport and main.
		if (cli.hasOption("po")) port = Integer.parseInt(cli.getOptionValue("po")); 
		String user = cli.getOptionValue("u"); 

		String pwd = null;
		if (cli.hasOption("pwd")) pwd = cli.getOptionValue("pwd");
		// Falls back to an interactive prompt when no password option was given.
		if (pwd == null) pwd = getPassword();

		String localFile = cli.getOptionValue("lf"); 
		String remoteFile = cli.getOptionValue("rf"); 
		int bufSize = DEFAULT_FTP_BUFSIZE;
		if (cli.hasOption("b")) bufSize = Integer.parseInt(cli.getOptionValue("b")); 


		FTPClient fc = null;
		try {
			fc = new FTPClient();
			fc.setCopyStreamListener(dvsFTPClient);
			fc.setBufferSize(bufSize);
			fc.connect(host, port);

			// The reply code read right after connect is the server's greeting.
			int reply = fc.getReplyCode();
			if (!FTPReply.isPositiveCompletion(reply)) {
				logger.error("FTP server refused connection");
				fc.disconnect();
				return false;
			}

			if (!fc.login(user, pwd)) {
				logger.error("Could not login - " + fc.getReplyString());
				fc.disconnect();
				return false;
			}
			
		    logger.info("Connected to [" + host + ":" + port + "] as user [" + user +"]");

			// Binary type transfers bytes unchanged, with no line-ending conversion.
			fc.setFileType(FTP.BINARY_FILE_TYPE);
			
			boolean success = true;
			// The action group is required and exclusive, so absence of g means p was given.
			if (cli.hasOption("g")) {   // GET
				success = GET(fc, localFile, remoteFile);
			}
			else {   // PUT
				// Checked after login, so this early return relies on the finally block to
				// disconnect.
				if (Files.notExists(Paths.get(localFile))) {
					logger.error("Local file does not exist.");
					return false;
				}
				success = PUT(fc, localFile, remoteFile);
			}
			
			if (!success) {
				logger.error("Transfer error - " + fc.getReplyString());
				fc.disconnect();
				return false;
			}

			logger.info("File transfered successfully");
			// Logout precedes the disconnect done in finally.
			fc.logout();
		}
		finally {
			// Runs for every return and exception above; the isConnected check skips a second
			// disconnect after the explicit ones.
			if(fc != null && fc.isConnected()) fc.disconnect();
		}

		return true;
	}
	
	
	protected static boolean GET(FTPClient fc, String localFile, String remoteFile) throws IOException {
		// received into a part file, which replaces the local file only after a complete transfer
		Path partFile = Paths.get(localFile + ".part");
		// Stays false if retrieveFile throws, so no move happens.
		boolean success = false;
		try {
			try (    // Java 7 auto-close resources
					BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(partFile.toFile()));
					)
			{
				logger.info("Retrieve remote file [" + remoteFile + "] to [" + localFile +"] ...");
				// The output stream closes at the end of this try block, flushing buffered bytes
				// before the part file is moved.
				success = fc.retrieveFile(remoteFile, out);
			}
			// REPLACE_EXISTING lets a completed download overwrite an existing local file.
			if (success) Files.move(partFile, Paths.get(localFile), StandardCopyOption.REPLACE_EXISTING);
		}
		finally {
			// After a successful move the part file is gone and this does nothing; otherwise it
			// removes the partial download.
			Files.deleteIfExists(partFile);
		}
		return success;
	}

	protected static boolean PUT(FTPClient fc, String localFile, String remoteFile) throws IOException {
		try (   // Java 7 auto-close resources
				BufferedInputStream in = new BufferedInputStream(new FileInputStream(localFile));
				)
		{
			logger.info("Store local file [" + localFile + "] to [" + remoteFile + "] ...");
	        // Returns storeFile's result; the input stream is closed on return by
	        // try-with-resources.
	        return fc.storeFile(remoteFile, in);
         }
	}


	protected static String getPassword() throws IOException {
		String pwd = null;
		Console con = System.console();
		// readPassword hides the typed input; System.console() is null without an interactive
		// console, for example when input is redirected.
		if (con != null) pwd = new String(con.readPassword("Please enter password: "));
		else {
			System.out.print("Please enter password: ");
			BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
			// This path echoes the input and reads a single line from standard input.
			pwd = br.readLine();
		}

		return pwd;
	}

	// @see org.apache.commons.net.io.CopyStreamListener
	@Override
	public void bytesTransferred(CopyStreamEvent cse) {
	}

	// @see org.apache.commons.net.io.CopyStreamListener
	@Override
	public void bytesTransferred(long totalBytesTransferred, int bytesTransferred, long streamSize) {
	}


	/**
	 * initializes the CLI {@link Options}.
	 * 
	 * @return options
	 */
	@Override
	protected Options initializeOptions() {
		
		// Incremented before each setOptionID, so IDs run 1 to 9 in declaration order, which
		// DefaultOptionComparator uses to order the help output.
		int oID = 0;
		
		Options options = new Options();

		CliOption host = new CliOption("h", "host", true, "Name or IP-Adress of FTP-Server");
		host.setRequired(true); oID++; host.setOptionID(oID);
		CliOption port = new CliOption("po", "port", true, "Portnumber of FTP-Server. Default 21"); oID++; port.setOptionID(oID);
		CliOption user = new CliOption("u", "user", true, "Name of FTP-User"); user.setRequired(true); oID++; user.setOptionID(oID);
		CliOption password = new CliOption("pwd", "password", true, "Password of FTP-User"); oID++; password.setOptionID(oID);
		CliOption localFile = new CliOption("lf", "localfile", true, "Fully qualified path to local file"); localFile.setRequired(true); oID++; localFile.setOptionID(oID);
		CliOption remoteFile = new CliOption("rf", "remotefile", true, "Fully qualified path to remote file"); remoteFile.setRequired(true); oID++; remoteFile.setOptionID(oID);

		OptionGroup action = new OptionGroup();
		// A required group makes the parser demand exactly one of get or put.
		action.setRequired(true);
		CliOption get = new CliOption("g", "get", false, "Retrieve remote file"); oID++; get.setOptionID(oID);
		CliOption put = new CliOption("p", "put", false, "Transfer local file"); oID++; put.setOptionID(oID);
		action.addOption(get);
		action.addOption(put);

		CliOption bufSize = new CliOption("b", "bufsize", true, "Network buffer size in bytes. Default is 1024"); oID++; bufSize.setOptionID(oID);

		options.addOption(host);
		options.addOption(port);
		options.addOption(user);
		options.addOption(password);
		options.addOption(localFile);
		options.addOption(remoteFile);	
		options.addOptionGroup(action);
		options.addOption(bufSize);

		return options;
	}
}
