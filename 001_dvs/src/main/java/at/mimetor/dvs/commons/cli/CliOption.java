package at.mimetor.dvs.commons.cli;

import org.apache.commons.cli.Option;

/**
 * Command line option with an option ID, by which the HELP screen is sorted
 * (see {@link CommandLineHandler.DefaultOptionComparator}).
 */
public class CliOption extends Option {

    private static final long serialVersionUID = 1L;

    /**
     * The option ID for sorting. Default is 0.
     */
    private int optionID = 0;

    /**
     * @param opt short name of the option.
     * @param longOpt long name of the option.
     * @param hasArg true, if the option takes an argument.
     * @param description description of the option.
     */
    public CliOption(String opt, String longOpt, boolean hasArg, String description) {
        super(opt, longOpt, hasArg, description);
    }

    /**
     * @return the optionID
     */
    public int getOptionID() {
        return optionID;
    }

    /**
     * @param optionID the optionID to set
     */
    public void setOptionID(int optionID) {
        this.optionID = optionID;
    }
}
