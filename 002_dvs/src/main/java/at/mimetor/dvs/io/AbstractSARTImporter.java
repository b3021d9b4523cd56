/*
 * Importer base that adds a split-data flag, which stays true unless setSplitData changes it.
 */
package at.mimetor.dvs.io;

public abstract class AbstractSARTImporter extends AbstractImporter {

    protected boolean splitData = true;

    public boolean isSplitData () {
        return splitData;
    }


    /**
     * @param splitData
     */
    public void setSplitData ( boolean splitData ) {
        this.splitData = splitData;
    }

}
