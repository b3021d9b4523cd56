/*
 * Writes a DVSModel as a Datendrehscheibe package archive: for each Bestand a data entry, followed
 * by one XML entry describing the package, built as XSD 1.5 or XSD 1.4 JAXB objects. doExport
 * picks the mode. If the target path is an existing directory, each non-empty packet gets its own
 * archive. Otherwise every packet goes into one archive at the path. Either way the data entries
 * are streamed first while the JAXB tree is filled, and createXMLMessage then marshals the tree,
 * checked against the schema, as the final entry before the stream is closed. The curOutput
 * stream, the package tree and the bestandNo counter are shared by all these steps, so the call
 * order matters.
 */
package at.mimetor.dvs.io;

import at.mimetor.dvs.model.DVSBestand;
import at.mimetor.dvs.model.DVSBestandSART;
import at.mimetor.dvs.model.DVSBestandXML;
import at.mimetor.dvs.model.DVSDataLocation;
import at.mimetor.dvs.model.DVSModel;
import at.mimetor.dvs.model.DVSPaket;
import at.mimetor.dvs.model.InvalidDataException;
import at.mimetor.dvs.model.xsd14.BestandKomprimiertType;
import at.mimetor.dvs.model.xsd14.BestandSigniertType;
import at.mimetor.dvs.model.xsd14.BestandVerschluesseltType;
import at.mimetor.dvs.model.xsd15.AboInfoType;
import at.mimetor.dvs.model.xsd15.AboType;
import at.mimetor.dvs.model.xsd15.BestandType;
import at.mimetor.dvs.model.xsd15.BestandsInfoType;
import at.mimetor.dvs.model.xsd15.BestandsListeType;
import at.mimetor.dvs.model.xsd15.DDSOLInfoType;
import at.mimetor.dvs.model.xsd15.DatendrehscheibePaketType;
import at.mimetor.dvs.model.xsd15.FileInfoType;
import at.mimetor.dvs.model.xsd15.PaketkopfType;
import at.mimetor.dvs.util.DVSConstants;
import at.mimetor.dvs.util.DVSUtils;
import at.mimetor.dvs.util.refno.ReferenzNummerException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;
import java.util.List;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.namespace.QName;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.apache.commons.compress.archivers.ArchiveException;
import org.apache.commons.compress.archivers.ArchiveStreamFactory;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.utils.IOUtils;
import org.xml.sax.SAXException;

/**
 * Exports a DVSModel as a Datendrehscheibe XML package (ZIP or tar.gz archive).
 */
public class XMLPAKExporter extends AbstractExporter {
    /**
     * Chooses both the JAXB model family and the schema used by marshallXML. Changing it after
     * packets have been exported mixes trees from different families.
     */
    protected DVSConstants.XMLType xmlType = DVSConstants.XMLType.XSD15;
    /**
     * In single-file mode it is created once, from the first non-empty packet, and then collects
     * the Bestände of all later packets. In directory mode it is replaced for every packet.
     */
    protected DatendrehscheibePaketType ddsPaket;
    protected at.mimetor.dvs.model.xsd14.DatendrehscheibePaketType ddsPaket14;
    /**
     * This is a ZipOutputStream or a tar stream, depending on compressionType. addZIPEntry and
     * closeZIPOutputStream cast it to match.
     */
    protected OutputStream curOutput;
    /**
     * Counts Bestände given a generated entry name. It runs across the whole archive and is reset
     * for each new archive in directory mode.
     */
    protected int bestandNo = 0;
    /**
     * Set by doExport when the target is an existing directory. It is read by exportPaket and
     * exportPaket14 to decide whether each packet closes its own archive.
     */
    protected boolean dirBased = false;

    public XMLPAKExporter(String path, String VSTR) throws DVSExportException {
        this(Paths.get(path), VSTR);
    }

    public XMLPAKExporter(Path path, String VSTR) throws DVSExportException {
        if (Files.isDirectory(path) && !Files.exists(path)) {
            throw new DVSExportException(DVSUtils.getMessage("error.path.invalid", path.toString()));
        }
        this.path = path;
        this.VSTR = VSTR;
        // The compression type is taken from the path. A path that yields NONE still produces a
        // ZIP archive, so addZIPEntry only ever sees ZIP or GZIP from this constructor.
        this.compressionType = DVSUtils.getCompressionTypeFromPath(path);
        if(compressionType == DVSConstants.CompressionType.NONE)
            compressionType = DVSConstants.CompressionType.ZIP;
    }

    @Override
    public void doExport(DVSModel dvsModel) throws DVSExportException {
        super.doExport(dvsModel);
        String fName = null;
        try {
            // A directory target leaves the stream unopened here. The loop below opens one archive
            // per packet, named by constructFileName.
            if (Files.isDirectory(path)) {
                if (Files.exists(path)) {
                    dirBased = true;
                } else {
                    throw new IOException(DVSUtils.getMessage("error.path.invalid", path.toString()));
                }
            } else {
                fName = path.toString();
                // In single-file mode the archive is opened before any packet is read. Listeners
                // are told its name once.
                curOutput = getZIPOutputStream(fName);

                for (ExportListener listener : getExportListener()) {
                    listener.exportFile(fName);
                }
            }
            List<DVSPaket> lp = dvsModel.getPakete();
            for (DVSPaket p : lp) {
                // Packets with no Bestände are skipped, so directory mode creates no empty
                // archives for them.
                if (p.getBestandCount() == 0)
                    continue;
                if (dirBased) {
                    fName = constructFileName(false, true);
                    curOutput = getZIPOutputStream(fName);
                    // Each per-packet archive numbers its generated entry names from 000001 again.
                    bestandNo = 0;
                }
                switch (xmlType) {
                    case XSD15:
                        exportPaket(p);
                        break;
                    case XSD14:
                        exportPaket14(p);
                        break;
                }
            }
            // In single-file mode the XML entry is written only after all packets, because it must
            // list every Bestand of every packet.
            if (!dirBased) {
                createXMLMessage();
                closeZIPOutputStream();
            }
        } catch (IOException | JAXBException | SAXException | ReferenzNummerException ex) {
            throw new DVSExportException(ex);
        } finally {
            // closed already unless an error stopped the export
            if (curOutput != null) {
                try {
                    curOutput.close();
                } catch (IOException ex) {
                    // the export has failed already
                }
            }
        }
    }

    @Override
    protected void exportPaket(DVSPaket paket) throws DVSExportException {
        try {
            super.exportPaket(paket);
            // The null check makes the first exported packet supply the header in single-file
            // mode. Headers of later packets are then not written, although their Bestände are
            // still appended to the same list.
            if (dirBased || ddsPaket == null) {
                ddsPaket = new DatendrehscheibePaketType();
                ddsPaket.setPaketkopf(getPaketkopfType(paket));
                ddsPaket.setBestandsListe(new BestandsListeType());
            }
            List<DVSBestand> lb = paket.getBestandListe();
            for (DVSBestand b : lb)
                exportBestand(b);
            // In directory mode this packet's archive is completed here: the XML entry comes after
            // its data entries, and then the stream is closed.
            if (dirBased) {
                createXMLMessage();
                closeZIPOutputStream();
            }
        } catch (DatatypeConfigurationException | IOException | JAXBException | SAXException | InvalidDataException ex) {
            throw new DVSExportException(ex);
        }
    }

    protected void exportPaket14(DVSPaket paket) throws DVSExportException, ReferenzNummerException {
        try {
            super.exportPaket(paket);
            // This mirrors exportPaket for the XSD 1.4 tree. One shared header comes from the
            // first packet in single-file mode, and a fresh tree is built per packet in directory
            // mode.
            if (dirBased || ddsPaket14 == null) {
                ddsPaket14 = new at.mimetor.dvs.model.xsd14.DatendrehscheibePaketType();
                ddsPaket14.setPaketkopf(getPaketkopfType14(paket));
                ddsPaket14.setBestandsListe(new at.mimetor.dvs.model.xsd14.BestandsListeType());
            }
            List<DVSBestand> lb = paket.getBestandListe();
            for (DVSBestand b : lb)
                exportBestand14(b);
            if (dirBased) {
                createXMLMessage();
                closeZIPOutputStream();
            }
        } catch (DatatypeConfigurationException | IOException | JAXBException | SAXException | InvalidDataException ex) {
            throw new DVSExportException(ex);
        }
    }

    protected PaketkopfType getPaketkopfType(DVSPaket p) throws DatatypeConfigurationException, InvalidDataException {
        PaketkopfType ddsPaketKopf = new PaketkopfType();

        // Besides building the header, this also changes the passed packet. A null name becomes an
        // empty string, and a missing send date or send time becomes the current moment, so the
        // model keeps the values that were written.
        ddsPaketKopf.setUrsprungspartnerCode(p.getUrsprungsPartnerCode());
        ddsPaketKopf.setZielpartnerCode(p.getZielPartnerCode());
        if (p.getPaketBezeichnung() == null) {
            p.setPaketBezeichnung("");
        }
        ddsPaketKopf.setPaketbezeichnung(p.getPaketBezeichnung());
        ddsPaketKopf.setErstellungsdatum(DVSUtils.date2XMLGregorianCalendar(p.getErstellungsDatum()));
        // The return value is discarded, so this call can only matter through an effect on the
        // calendar it receives.
        DVSUtils.xmlGregorianCalendar2XSDATE(ddsPaketKopf.getErstellungsdatum());
        if (p.getSendeDatum() == null) {
            p.setSendeDatum(new Date());
        }
        ddsPaketKopf.setSendedatum(DVSUtils.date2XMLGregorianCalendar(p.getSendeDatum()));
        DVSUtils.xmlGregorianCalendar2XSDATE(ddsPaketKopf.getSendedatum());
        if (p.getSendeZeit() == null) {
            p.setSendeZeit(new Date());
        }
        ddsPaketKopf.setSendezeit(DVSUtils.date2XMLGregorianCalendar(p.getSendeZeit()));
        // The send time goes through the time variant instead of the date variant used for the two
        // date fields.
        DVSUtils.xmlGregorianCalendar2XSTIME(ddsPaketKopf.getSendezeit());
        return ddsPaketKopf;
    }

    protected at.mimetor.dvs.model.xsd14.PaketkopfType getPaketkopfType14(DVSPaket p) throws DatatypeConfigurationException, InvalidDataException {
        // This copies getPaketkopfType field for field, including the defaults written back into
        // the packet, but builds the XSD 1.4 header type.
        at.mimetor.dvs.model.xsd14.PaketkopfType ddsPaketKopf = new at.mimetor.dvs.model.xsd14.PaketkopfType();

        ddsPaketKopf.setUrsprungspartnerCode(p.getUrsprungsPartnerCode());
        ddsPaketKopf.setZielpartnerCode(p.getZielPartnerCode());
        if (p.getPaketBezeichnung() == null) {
            p.setPaketBezeichnung("");
        }
        ddsPaketKopf.setPaketbezeichnung(p.getPaketBezeichnung());
        ddsPaketKopf.setErstellungsdatum(DVSUtils.date2XMLGregorianCalendar(p.getErstellungsDatum()));
        DVSUtils.xmlGregorianCalendar2XSDATE(ddsPaketKopf.getErstellungsdatum());
        if (p.getSendeDatum() == null) {
            p.setSendeDatum(new Date());
        }
        ddsPaketKopf.setSendedatum(DVSUtils.date2XMLGregorianCalendar(p.getSendeDatum()));
        DVSUtils.xmlGregorianCalendar2XSDATE(ddsPaketKopf.getSendedatum());
        if (p.getSendeZeit() == null) {
            p.setSendeZeit(new Date());
        }
        ddsPaketKopf.setSendezeit(DVSUtils.date2XMLGregorianCalendar(p.getSendeZeit()));
        DVSUtils.xmlGregorianCalendar2XSTIME(ddsPaketKopf.getSendezeit());
        return ddsPaketKopf;
    }

    @Override
    protected void exportBestand(DVSBestand bestand) throws DVSExportException {
        try {
            // The reference number is generated and stored on the Bestand before anything reads
            // it. getBestandsInfoType copies it into the XML from the Bestand.
            bestand.setReferenzNummer(DVSUtils.createXMLReferenzNummer(bestand).toString());
            super.exportBestand(bestand);
            BestandsListeType bestandsListe = ddsPaket.getBestandsListe();
            BestandType xmlBestand = new BestandType();
            xmlBestand.setBestandsInfo(getBestandsInfoType(bestand));
            xmlBestand.setFileInfo(getFileInfoType(bestand));
            xmlBestand.setAboInfo(getAboInfoType(bestand));
            xmlBestand.setDDSOLInfo(getDDSOLInfoType(bestand));
            // A missing or empty link gets a generated six-digit name from the pre-incremented
            // counter. For example, the third such Bestand in an archive is named 000003. The same
            // name is then used for the archive entry, so the XML entry and the data entry match.
            if (xmlBestand.getFileInfo().getLinkAufBestandsFile() == null || xmlBestand.getFileInfo().getLinkAufBestandsFile().length() == 0) {
                xmlBestand.getFileInfo().setLinkAufBestandsFile(DVSUtils.padLeft("" + ++bestandNo, 6, '0'));
            }
            bestandsListe.getBestand().add(xmlBestand);

            // The declared size is given to the entry before copying. For tar it becomes the
            // header size, so it has to equal the bytes writeBestand copies.
            long size = bestand.getSize();
            addZIPEntry(xmlBestand.getFileInfo().getLinkAufBestandsFile(), size);
            writeBestand(curOutput, bestand);
            // Tar entries are closed explicitly. For ZIP, the next putNextEntry or the final close
            // ends the current entry.
            if (compressionType == DVSConstants.CompressionType.GZIP)
                ((TarArchiveOutputStream) curOutput).closeArchiveEntry();
        } catch (DatatypeConfigurationException | IOException | ReferenzNummerException | InvalidDataException ex) {
            throw new DVSExportException(ex);
        }
    }

    protected void exportBestand14(DVSBestand bestand) throws DVSExportException, ReferenzNummerException {
        try {
            super.exportBestand(bestand);
            at.mimetor.dvs.model.xsd14.BestandsListeType bestandsListe = ddsPaket14.getBestandsListe();
            at.mimetor.dvs.model.xsd14.BestandType xmlBestand = new at.mimetor.dvs.model.xsd14.BestandType();
            xmlBestand.setBestandsInfo(getBestandsInfoType14(bestand));
            // In XSD 1.4 the link sits directly on the Bestand, not in a file-info element. It is
            // taken from the data descriptor or, when empty, from the same six-digit counter as
            // exportBestand.
            if (bestand.getDataDescriptor().getLink() == null || bestand.getDataDescriptor().getLink().length() == 0) {
                xmlBestand.setLinkAufBestandsFile(DVSUtils.padLeft("" + ++bestandNo, 6, '0'));
            } else {
                xmlBestand.setLinkAufBestandsFile(bestand.getDataDescriptor().getLink());
            }
            bestandsListe.getBestand().add(xmlBestand);

            long size = bestand.getSize();
            addZIPEntry(xmlBestand.getLinkAufBestandsFile(), size);
            writeBestand(curOutput, bestand);
            if (compressionType == DVSConstants.CompressionType.GZIP)
                ((TarArchiveOutputStream) curOutput).closeArchiveEntry();
        } catch (DatatypeConfigurationException | IOException ex) {
            throw new DVSExportException(ex);
        }
    }

    /**
     * Every value is copied unchanged from the Bestand, including the reference number that
     * exportBestand set just before.
     */
    protected BestandsInfoType getBestandsInfoType(DVSBestand b) throws DatatypeConfigurationException, IOException {
        BestandsInfoType bi = new BestandsInfoType();
        bi.setZielpartnerCode(b.getZielPartnerCode());
        bi.setUrsprungspartnerCode(b.getUrsprungsPartnerCode());
        bi.setProjektKennzeichen(b.getProjektKennzeichen());
        bi.setListKennzeichen(b.getListKennzeichen());

        bi.setErstellungsdatum(DVSUtils.date2XMLGregorianCalendar(b.getErstellungsDatum()));
        DVSUtils.xmlGregorianCalendar2XSDATE(bi.getErstellungsdatum());
        bi.setAenderungsdienstNummer(b.getAenderungsDienstNummer());
        bi.setEingabeBestandsNummer(b.getEingabeBestandsNummer());
        bi.setEingabeArt(b.getEingabeArt());
        bi.setTestKennzeichen(b.getTestKennzeichen());
        bi.setZusaetzlOrdnungsbegriff(b.getZusaetzlOrdnungsbegriff());
        bi.setZusaetzlInfo(b.getZusaetzlInfo());
        bi.setReferenzNummer(b.getReferenzNummer());
        return bi;
    }

    protected at.mimetor.dvs.model.xsd14.BestandsInfoType getBestandsInfoType14(DVSBestand b) throws DatatypeConfigurationException, IOException, ReferenzNummerException {
        at.mimetor.dvs.model.xsd14.BestandsInfoType bi = new at.mimetor.dvs.model.xsd14.BestandsInfoType();
        bi.setZielpartnerCode(b.getZielPartnerCode());
        bi.setUrsprungspartnerCode(b.getUrsprungsPartnerCode());
        bi.setProjektKennzeichen(b.getProjektKennzeichen());
        bi.setListKennzeichen(b.getListKennzeichen());

        bi.setErstellungsdatum(DVSUtils.date2XMLGregorianCalendar(b.getErstellungsDatum()));
        DVSUtils.xmlGregorianCalendar2XSDATE(bi.getErstellungsdatum());

        bi.setAenderungsdienstNummer(b.getAenderungsDienstNummer());
        bi.setEingabeBestandsNummer(b.getEingabeBestandsNummer());
        bi.setEingabeArt(b.getEingabeArt());
        bi.setTestKennzeichen(b.getTestKennzeichen());
        bi.setZusaetzlOrdnungsbegriff(b.getZusaetzlOrdnungsbegriff());

        // Only a DVSBestandXML keeps its existing reference number and reports content type and
        // compressed, signed and encrypted flags from its descriptor. Any other Bestand gets a new
        // reference number, empty content and N for all three flags.
        if (b instanceof DVSBestandXML) {
            DVSBestandXML bestandXML = (DVSBestandXML) b;
            if (bestandXML.getReferenzNummer() != null)
                bi.setReferenzNummer(bestandXML.getReferenzNummer());
            else
                bi.setReferenzNummer(DVSUtils.createXMLReferenzNummer(b).toString());
            bi.setBestandInhalt(b.getDataDescriptor().getContentType());
            bi.setBestandKomprimiert(b.getDataDescriptor().isZipped() ? BestandKomprimiertType.J : BestandKomprimiertType.N);
            bi.setBestandSigniert(b.getDataDescriptor().isSigned() ? BestandSigniertType.J : BestandSigniertType.N);
            bi.setBestandVerschluesselt(b.getDataDescriptor().isEncrypted() ? BestandVerschluesseltType.J : BestandVerschluesseltType.N);
        } else {
            bi.setReferenzNummer(DVSUtils.createXMLReferenzNummer(b).toString());
            bi.setBestandInhalt("");
            bi.setBestandKomprimiert(BestandKomprimiertType.N);
            bi.setBestandSigniert(BestandSigniertType.N);
            bi.setBestandVerschluesselt(BestandVerschluesseltType.N);
        }
        return bi;
    }

    protected FileInfoType getFileInfoType(DVSBestand bestand) {
        FileInfoType fi = new FileInfoType();
        // The link may be null or empty here. exportBestand replaces it with a generated name
        // afterwards.
        fi.setLinkAufBestandsFile(bestand.getDataDescriptor().getLink());
        fi.setHashWert(bestand.getDataDescriptor().getHash());
        fi.setInhalt(bestand.getDataDescriptor().getContentType());
        fi.setKomprimiert(bestand.getDataDescriptor().isZipped() ? at.mimetor.dvs.model.xsd15.BestandKomprimiertType.J : at.mimetor.dvs.model.xsd15.BestandKomprimiertType.N);
        fi.setSigniert(bestand.getDataDescriptor().isSigned() ? at.mimetor.dvs.model.xsd15.BestandSigniertType.J : at.mimetor.dvs.model.xsd15.BestandSigniertType.N);
        fi.setVerschluesselt(bestand.getDataDescriptor().isEncrypted() ? at.mimetor.dvs.model.xsd15.BestandVerschluesseltType.J : at.mimetor.dvs.model.xsd15.BestandVerschluesseltType.N);
        fi.setSatzAnzahl(BigInteger.valueOf(bestand.getSatzAnzahl()));
        return fi;
    }

    protected AboInfoType getAboInfoType(DVSBestand b) {
        // A Bestand without a subscription yields null, so the package gets no subscription info
        // for it.
        if (b.getAbonnement() == null)
            return null;
        AboInfoType ai = new AboInfoType();
        ai.setAbo(AboType.fromValue(b.getAbonnement().getAbo()));
        ai.setAboKey(b.getAbonnement().getAboKey());
        return ai;
    }

    protected DDSOLInfoType getDDSOLInfoType(DVSBestand b) {
        // This yields null when the Bestand has no OL info, following the same rule as
        // getAboInfoType.
        if (b.getOlInfo() == null)
            return null;
        DDSOLInfoType di = new DDSOLInfoType();
        di.setPartnerCode(b.getOlInfo().getPartnerCode());
        di.setHinweis1(b.getOlInfo().getHint1());
        di.setHinweis2(b.getOlInfo().getHint2());
        return di;
    }

    protected void marshallXML(OutputStream out) throws JAXBException, SAXException {
        // A new JAXB context is built on every call, from the context path belonging to the
        // current xmlType.
        JAXBContext ctx = JAXBContext.newInstance(xmlType.getContext());
        Marshaller m = ctx.createMarshaller();
        m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        SchemaFactory schemaFactory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
        Schema schema;
        switch (xmlType) {
            case XSD15:
                // With a schema set, the marshaller validates while writing, so a tree that breaks
                // the schema ends in a JAXBException instead of producing an invalid XML entry.
                // The XSD file is loaded from the classpath.
                schema = schemaFactory.newSchema(getClass().getResource("/resources/xsd/DDS_Schema_V1_5.xsd"));
                m.setSchema(schema);
                // The package type is wrapped in a JAXBElement that supplies the root element name
                // and its schema namespace for version 1.5.
                JAXBElement<DatendrehscheibePaketType> root = new JAXBElement<>(new QName("http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", "DatendrehscheibePaket"),
                        DatendrehscheibePaketType.class, ddsPaket);
                m.marshal(root, out);
                break;
            case XSD14:
                schema = schemaFactory.newSchema(getClass().getResource("/resources/xsd/DDS_Schema_V1_4.xsd"));
                m.setSchema(schema);
                JAXBElement<at.mimetor.dvs.model.xsd14.DatendrehscheibePaketType> root14 = new JAXBElement<>(new QName("http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd", "DatendrehscheibePaket"),
                        at.mimetor.dvs.model.xsd14.DatendrehscheibePaketType.class, ddsPaket14);
                m.marshal(root14, out);
                break;
        }
    }

    protected long writeBestand(OutputStream out, DVSBestand b) throws IOException {
        // The input stream is opened before the offsets are copied, and try-with-resources closes
        // it after the copy.
        try (InputStream in = b.getDataLocation().getInputStream()) {
            DVSDataLocation dl = b.getDataLocation();
            // Offsets are copied only for a DVSBestandSART whose end offset is positive and whose
            // data sits in a FileDataLocation. In every other case the location is left as it is.
            if (b instanceof DVSBestandSART && ((DVSBestandSART) b).getOffSetEnd() > 0 && dl instanceof FileDataLocation) {
                ((FileDataLocation) dl).setOffSetStart(((DVSBestandSART) b).getOffSetStart());
                ((FileDataLocation) dl).setOffSetEnd((((DVSBestandSART) b).getOffSetEnd()));
            }
            // Returns the number of bytes copied. exportBestand and exportBestand14 do not use it.
            return IOUtils.copy(in, out);
        }
    }

    protected void createXMLMessage() throws IOException, JAXBException, SAXException {
        ByteArrayOutputStream bout;
        long size;
        switch (compressionType) {
            case GZIP:
                // tar entries need the size up front, so the XML is buffered first
                bout = new ByteArrayOutputStream();
                marshallXML(bout);
                size = bout.size();
                // The entry name is derived from VSTR. In both branches the XML entry is written
                // after all data entries of the archive.
                addZIPEntry(DVSUtils.getDefaultXMLPaketFilename(VSTR), size);
                IOUtils.copy(new ByteArrayInputStream(bout.toByteArray()), curOutput);
                break;
            default:
                // ZIP entries need no size in advance, so -1 is passed (addZIPEntry ignores it for
                // ZIP) and the XML is streamed straight into the entry.
                size = -1;
                addZIPEntry(DVSUtils.getDefaultXMLPaketFilename(VSTR), size);
                marshallXML(curOutput);
                break;
        }
    }

    // BEGIN specific ZIP stuff
    protected OutputStream getZIPOutputStream(String fName) throws IOException {
        // The returned stream type must match compressionType, because later methods cast
        // curOutput based on that value alone.
        switch (compressionType) {
            case GZIP:
                try {
                    // Builds a tar stream on top of gzip compression on top of the file, which
                    // gives a tar.gz archive. An ArchiveException from the factory is rethrown as
                    // an IOException so callers handle one exception type.
                    return new ArchiveStreamFactory().createArchiveOutputStream("tar", new GZIPOutputStream(new FileOutputStream(fName)));
                } catch (ArchiveException ex) {
                    throw new IOException(ex);
                }
            default:
                return new ZipOutputStream(new FileOutputStream(fName));
        }
    }

    protected void addZIPEntry(String entryName, long length) throws IOException {
        switch (compressionType) {
            case GZIP:
                TarArchiveEntry entry = new TarArchiveEntry(entryName);
                // A tar header records the size before any data is written, so the caller must
                // pass the exact byte count that follows.
                entry.setSize(length);
                ((TarArchiveOutputStream) curOutput).putArchiveEntry(entry);
                break;
            case ZIP:
                ((ZipOutputStream) curOutput).putNextEntry(new ZipEntry(entryName));
                break;
            default:
                // Only ZIP and GZIP have an entry strategy. Any other compression type stops with
                // an AssertionError.
                throw new AssertionError();
        }
    }

    protected void closeZIPOutputStream() throws IOException {
        // Expects an entry to be open: for tar, it closes the last entry, which is the XML
        // message, before the stream itself is closed.
        curOutput.flush();
        switch (compressionType) {
            case GZIP:
                ((TarArchiveOutputStream) curOutput).closeArchiveEntry();
                break;
        }
        // Closing finishes the archive, writing the ZIP central directory or the tar trailer and
        // the gzip end. curOutput still points at the closed stream, so the finally block in
        // doExport closes it a second time.
        curOutput.close();
    }
    // END specific ZIP stuff

    public DVSConstants.XMLType getXmlType() {
        return xmlType;
    }

    /**
     * Must be called before doExport. It decides which tree the export builds and which schema
     * validates it.
     */
    public void setXmlType(DVSConstants.XMLType xmlType) {
        this.xmlType = xmlType;
    }
}
