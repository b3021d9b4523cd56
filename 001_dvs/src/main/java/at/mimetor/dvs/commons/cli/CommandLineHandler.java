package at.mimetor.dvs.commons.cli;

import java.util.Comparator;
import java.util.Objects;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.GnuParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

/**
 * Command Line Handler abstract class.
 */
public abstract class CommandLineHandler {

    /**
     * The full option set. Null until {@link #parseCmdLine(String[])} is called.
     */
    private Options options = null;
    
    /** 
     * Alternative name for the Application in Windows environment.
     * E.g., "dvsData.cmd" instead of "dvsData.sh" 
     */
    private String progName = null;
    
    /**
     * The width for help printing. Default is 74.
     */
    private int helpWidth = 74;

    /**
     * The option comparator for help printing. Default is {@link DefaultOptionComparator}
     */
    private Comparator<Option> optionComparator = new DefaultOptionComparator();


    /**
     * Parses the command line arguments. If the argument string is not plausible, the
     * HELP is displayed and null is returned.
     * 
     * @param args command line arguments as specified by user.
     * @return resulting command line.
     */
    protected CommandLine parseCmdLine(String[] args) {
        // The option set is rebuilt on every call. The no-argument printHelp() depends on this
        // having run first, because options stays null until then.
        options = initializeOptions();
        try {
            CommandLineParser parser = new GnuParser();
            return parser.parse(options, args);
        }
        catch (ParseException ex) {
            System.out.println(ex.getMessage());
            // A parse error prints the parser message and then the help. The program name must
            // already be set through setProgName, because printHelp rejects a null name.
            printHelp(progName, options);
            return null;
        }
    }
    
    /**
     * Specifies the options for the parser to initialize.
     * 
     * @return the {@link Options} set of the command line interface of the implementing tool.
     */
    protected abstract Options initializeOptions();


    /**
     * prints the HELP screen.
     */
    protected void printHelp() {
        // This uses the options from the last parseCmdLine call. Calling it before any parse
        // throws, because options is still null.
        printHelp(progName, options);
    }

    /**
     * prints the HELP screen.
     * 
     * @param progName name of the tool to run.
     * @param options the parameter {@link Options} set.
     */
    protected void printHelp(String progName, Options options) {
        Objects.requireNonNull(progName, "progName must not be null");
        Objects.requireNonNull(options, "options must not be null");

        String cmdLineSyntax = getCmdLineSyntax();
        // A null or empty syntax lets HelpFormatter build the usage line from the options.
        // Otherwise the syntax text is appended after the program name, e.g.
        // "dvsSimpleFTPClient.sh <syntax>".
        boolean autoUsage = cmdLineSyntax == null || cmdLineSyntax.length() == 0;
        
        HelpFormatter formatter = new HelpFormatter();
        formatter.setWidth(helpWidth);
        // The comparator decides the order of the option rows in the help text.
        formatter.setOptionComparator(getOptionComparator());
        formatter.printHelp((progName + (autoUsage ? "" : " " + cmdLineSyntax)), options, autoUsage);
    }

    /**
     * @return the usage explanation.
     */
    protected String getCmdLineSyntax() {
        return "";
    }
    
    
    /**
     * Checks if system is running a Windows OS.
     * 
     * @return true, if running Windows.
     */
    protected boolean isWindowsOS() {
        // This is a case-insensitive substring test, e.g. "Windows 10" becomes "windows 10", which
        // contains "win".
        String os = System.getProperty("os.name").toLowerCase();
        return (os.indexOf("win") >= 0);
    }

    /**
     * @return the optionComparator
     */
    public Comparator<Option> getOptionComparator() {
        return optionComparator;
    }

    /**
     * @param optionComparator the optionComparator to set
     */
    protected void setOptionComparator(Comparator<Option> optionComparator) {
        this.optionComparator = optionComparator;
    }

    /**
     * @return the progName
     */
    public String getProgName() {
        return progName;
    }

    /**
     * @param progName the progName to set (without ".sh" or ".cmd")
     */
    protected void setProgName(String progName) {
        // The script suffix is chosen from the running OS, e.g. "dvsSimpleFTPClient" becomes
        // "dvsSimpleFTPClient.cmd" on Windows and "dvsSimpleFTPClient.sh" elsewhere.
        this.progName = progName + "." + (isWindowsOS() ? "cmd" : "sh");
    }

    /**
     * @return the options
     */
    public Options getOptions() {
        return options;
    }

    /**
     * @return the helpWidth
     */
    protected int getHelpWidth() {
        return helpWidth;
    }

    /**
     * @param helpWidth the helpWidth to set
     */
    protected void setHelpWidth(int helpWidth) {
        this.helpWidth = helpWidth;
    }

    
    /**
     * default option comparator.
     * Tries to compare by option ID, falls back to Option ID if it's no {@link CliOption}.
     */
    public static class DefaultOptionComparator implements Comparator<Option> {
        @Override
        public int compare(Option o1, Option o2) {
            // Help order follows the assigned option IDs only when both options are CliOptions. A
            // mixed pair falls back to Option.getId().
            if (o1 instanceof CliOption && o2 instanceof CliOption)
                return ((CliOption) o1).getOptionID() - ((CliOption) o2).getOptionID();
            else
                return o1.getId() - o2.getId();
        }
    }

}
