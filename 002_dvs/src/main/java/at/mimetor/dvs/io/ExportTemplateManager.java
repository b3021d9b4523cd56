/*
 * Fills empty fields of each exported Bestand from templates read out of an XML template file. The
 * constructor parses the file once into one ExportTemplate per Bestand entry, stored under a
 * "proj_list" key or as the default when both codes are empty. During export, exportPaket supplies
 * a missing Paketbezeichnung and exportBestand copies template values into the Bestand's empty
 * fields; the encrypted, signed and zipped flags are overwritten unconditionally. A template's
 * ZVOB may hold placeholders expanded per Bestand, and its hash field names a digest algorithm
 * used to hash the Bestand's data.
 */
package at.mimetor.dvs.io;

import at.mimetor.dvs.model.DVSBestand;
import at.mimetor.dvs.model.DVSBestandXML;
import at.mimetor.dvs.model.DVSDataDescriptor;
import at.mimetor.dvs.model.DVSPaket;
import at.mimetor.dvs.model.InvalidDataException;
import at.mimetor.dvs.model.xsd15.AboType;
import at.mimetor.dvs.model.xsd15.BestandType;
import at.mimetor.dvs.model.xsd15.DatendrehscheibePaketType;
import at.mimetor.dvs.util.DVSConstants;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.commons.codec.binary.Hex;

public class ExportTemplateManager implements ExportListener{

    /**
     * Keyed by projekt and list code joined with "_"; filled only by unmarshalTemplate, where a
     * later entry with the same key replaces an earlier one.
     */
    private Map<String, ExportTemplate> templates = new HashMap<>();
    /**
     * Stays null when no template entry lacks both codes; getTemplateBestand then returns null for
     * unmatched keys and exportBestand leaves such a Bestand unchanged. If several entries
     * qualify, the last one wins.
     */
    private ExportTemplate defaultTemplate;
    private String templateFile;
    /**
     * Taken from the template's Paketkopf; stays null when the file has none.
     */
    private String paketBezeichnung;

    public ExportTemplateManager(String templateFile) throws DVSExportException {
        // A missing file or a directory is rejected here, before any parsing.
        if(Files.exists(Paths.get(templateFile))==false || Files.isDirectory(Paths.get(templateFile)))
            throw new DVSExportException("Invalid templatefile specified.");
        if(Files.exists(Paths.get(templateFile)))
            unmarshalTemplate(templateFile);
        // Assigned only after unmarshalTemplate succeeded, since a parse failure throws first.
        this.templateFile = templateFile;
    }

    @Override
    public void exportFile(String fileName) throws DVSExportException {
        // do nothing
    }

    @Override
    public void exportPaket(DVSPaket paket) throws DVSExportException {
        try {
            // Only an empty designation is replaced, and with null when the template had no
            // Paketkopf; the setter's InvalidDataException is wrapped for the listener contract.
            if(paket.getPaketBezeichnung()==null || paket.getPaketBezeichnung().length()==0) paket.setPaketBezeichnung(paketBezeichnung);
        } catch (InvalidDataException ex) {
            throw new DVSExportException(ex);
        }
    }

    @Override
    public void exportBestand(DVSBestand bestand) throws DVSExportException {
        String proj = bestand.getProjektKennzeichen();
        String list = bestand.getListKennzeichen();
        // Falls back to the default template when no exact "proj_list" entry exists.
        ExportTemplate template = getTemplateBestand(proj, list);
        // Without any matching or default template the Bestand is exported as it is.
        if(template==null) return;
        try {
            DVSBestandXML templateBestand = template.getBestand();
            if(bestand.getAenderungsDienstNummer()==null || bestand.getAenderungsDienstNummer().length()==0)
                bestand.setAenderungsDienstNummer(templateBestand.getAenderungsDienstNummer());
            if(bestand.getEingabeBestandsNummer()==null || bestand.getEingabeBestandsNummer().length()==0)
                bestand.setEingabeBestandsNummer(templateBestand.getEingabeBestandsNummer());
            if(bestand.getEingabeArt()==null || bestand.getEingabeArt().length()==0)
                bestand.setEingabeArt(templateBestand.getEingabeArt());
            // A single blank also counts as an unset TestKennzeichen.
            if(bestand.getTestKennzeichen()==null || bestand.getTestKennzeichen().length()==0 || bestand.getTestKennzeichen().equals(" "))
                bestand.setTestKennzeichen(templateBestand.getTestKennzeichen());
            // zvob could be an individual function
            if(bestand.getZusaetzlOrdnungsbegriff()==null || bestand.getZusaetzlOrdnungsbegriff().length()==0){
                // Non-empty only when the template's ZVOB contained a placeholder; e.g.
                // "${PROJ}-${LIST}" with projekt "AB" and list "12" yields "AB-12". In that case
                // the template Bestand's own ZVOB was cleared at load time, so the else branch
                // copies only literal values.
                String zvobFunction = template.getZvobFunction();
                if(zvobFunction!=null && zvobFunction.length()>0) bestand.setZusaetzlOrdnungsbegriff(applyZVOBFunction(zvobFunction.trim(), bestand));
                else bestand.setZusaetzlOrdnungsbegriff(templateBestand.getZusaetzlOrdnungsbegriff());
            }
            if(bestand.getZusaetzlInfo()==null || bestand.getZusaetzlInfo().length()==0)
                bestand.setZusaetzlInfo(templateBestand.getZusaetzlInfo());
            // A record count of zero is treated as unset.
            if(bestand.getSatzAnzahl()==0L)
                bestand.setSatzAnzahl(templateBestand.getSatzAnzahl());
            DVSDataDescriptor dd = bestand.getDataDescriptor();
            // These three flags always come from the template, whatever the Bestand held before.
            dd.setEncrypted(templateBestand.getDataDescriptor().isEncrypted());
            dd.setSigned(templateBestand.getDataDescriptor().isSigned());
            dd.setZipped(templateBestand.getDataDescriptor().isZipped());
            if(dd.getContentType()==null || dd.getContentType().length()==0) // update only when empty
                dd.setContentType(templateBestand.getDataDescriptor().getContentType());
            // shall the hash be computed?
            if(dd.getHash()==null || dd.getHash().length()==0){
                // Non-empty only when the template's HashWert held a name that MessageDigest
                // accepted at load time; then the hash is computed over the Bestand's data,
                // otherwise the template's hash (cleared to "" at load) is copied.
                String digestAlg = template.getDigestAlg();
                if(digestAlg!=null && digestAlg.length()>0)
                    dd.setHash(computeHash(digestAlg, bestand));
                else
                    dd.setHash(templateBestand.getDataDescriptor().getHash());
            }
            // These objects count as unset only when null, not when empty.
            if(bestand.getAbonnement()==null)
                bestand.setAbonnement(templateBestand.getAbonnement());
            if(bestand.getOlInfo()==null)
                bestand.setOlInfo(templateBestand.getOlInfo());
        } catch (InvalidDataException | NoSuchAlgorithmException | IOException ex) {
            throw new DVSExportException(ex);
        }
    }

    /**
     * Returns the template for the given proj/list, or the default template if none exists
     * @param proj
     * @param list
     * @throws DVSExportException
     */
    protected ExportTemplate getTemplateBestand(String proj, String list) throws DVSExportException{
        // E.g. projekt "AB" and list "12" give "AB_12"; a null code appears as "null" in the key,
        // the same way it was stored.
        ExportTemplate template = templates.get(proj+"_"+list);
        if(template==null) template = defaultTemplate;
        return template;
    }

    /**
     * Reads the templates from the given template file
     * @param templateFile
     * @throws DVSExportException
     */
    protected void unmarshalTemplate(String templateFile) throws DVSExportException {
        try {
            if(Files.exists(Paths.get(templateFile))==false || Files.isDirectory(Paths.get(templateFile)))
                throw new DVSExportException("Cannot parse template file ["+templateFile+"]");
            // Binds the XSD15 model classes, matching the DatendrehscheibePaketType root read
            // below.
            JAXBContext ctx = JAXBContext.newInstance(DVSConstants.XMLType.XSD15.getContext());
            Unmarshaller um = ctx.createUnmarshaller();
            // no DTDs or external entities in the template file
            XMLInputFactory xif = XMLInputFactory.newFactory();
            xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            JAXBElement<DatendrehscheibePaketType> root;
            // The stream is closed once unmarshalling is done; root keeps the parsed tree.
            try (FileInputStream in = new FileInputStream(templateFile)) {
                XMLStreamReader xsr = xif.createXMLStreamReader(in);
                // Binding by declared type maps the root element to DatendrehscheibePaketType
                // whatever its element name.
                root = um.unmarshal(xsr, DatendrehscheibePaketType.class);
            }
            DatendrehscheibePaketType ddsPaket = root.getValue();
            // validate template
            if(ddsPaket.getBestandsListe() == null) throw new DVSExportException("Template file ["+templateFile+"] fehlerhaft. Leere Bestandsliste.");
            if(ddsPaket.getPaketkopf()!=null) paketBezeichnung = ddsPaket.getPaketkopf().getPaketbezeichnung();
            List<BestandType> lbt = ddsPaket.getBestandsListe().getBestand();
            // Each BestandType is normalised in place before being wrapped, so the template
            // Bestand later copied in exportBestand carries the cleared and defaulted values.
            for(BestandType bt : lbt){
                ExportTemplate template = new ExportTemplate();
                // test and reset zvob
                if(isZVOBFunction(bt.getBestandsInfo().getZusaetzlOrdnungsbegriff())){
                    template.setZvobFunction(bt.getBestandsInfo().getZusaetzlOrdnungsbegriff());
                    bt.getBestandsInfo().setZusaetzlOrdnungsbegriff("");
                }
                if(bt.getFileInfo()!=null){
                    // The template's HashWert holds an algorithm name, not a hash; it is moved
                    // into the template and cleared, as is the file link.
                    bt.getFileInfo().setLinkAufBestandsFile("");
                    if(bt.getFileInfo().getInhalt()==null) bt.getFileInfo().setInhalt("");
                    if(bt.getFileInfo().getHashWert()!=null && bt.getFileInfo().getHashWert().length()>0){
                        // An unknown algorithm name surfaces as NoSuchAlgorithmException and makes
                        // the whole template file fail.
                        template.setDigestAlg(bt.getFileInfo().getHashWert()); // this throws Exception for NO such digest alg
                        bt.getFileInfo().setHashWert("");
                    }else bt.getFileInfo().setHashWert("");
                }
                if(bt.getAboInfo()!=null){
                    // A missing Abo defaults to N; Abo J without an AboKey rejects the file with
                    // the "AboKey fehlt." message.
                    if(bt.getAboInfo().getAbo()==null) bt.getAboInfo().setAbo(AboType.N);
                    if(bt.getAboInfo().getAboKey()==null) bt.getAboInfo().setAboKey("");
                    if(bt.getAboInfo().getAbo()==AboType.J && bt.getAboInfo().getAboKey().equals("")) {
                        throw new InvalidDataException("AboKey fehlt.");
                    }
                }
                if(bt.getDDSOLInfo()!=null){
                    if(bt.getDDSOLInfo().getHinweis1()==null) bt.getDDSOLInfo().setHinweis1("");
                    if(bt.getDDSOLInfo().getHinweis2()==null) bt.getDDSOLInfo().setHinweis2("");
                }
                // fill in default partner codes
                if(bt.getBestandsInfo().getZielpartnerCode()==null || bt.getBestandsInfo().getZielpartnerCode().length()==0)
                    bt.getBestandsInfo().setZielpartnerCode("XX");
                if(bt.getBestandsInfo().getUrsprungspartnerCode()==null || bt.getBestandsInfo().getUrsprungspartnerCode().length()==0)
                    bt.getBestandsInfo().setUrsprungspartnerCode("XX");
                // without proj and list the template becomes the default, otherwise it is stored per proj/list
                String proj = bt.getBestandsInfo().getProjektKennzeichen();
                String list = bt.getBestandsInfo().getListKennzeichen();
                // Only when both codes are empty does the entry become the default; with one empty
                // it is stored under a key such as "AB_" for projekt "AB" and an empty list.
                if((proj==null || proj.length()==0) && (list==null || list.length()==0)){
                    // make sure, next call to getTemplateBestand finds the defaultTemplate
                    defaultTemplate = template;
                    // The default template's Bestand gets "XX" codes; exportBestand does not copy
                    // these codes into the exported Bestand.
                    bt.getBestandsInfo().setProjektKennzeichen("XX");
                    bt.getBestandsInfo().setListKennzeichen("XX");
                }else{
                    templates.put(proj+"_"+list, template);
                }
                // Set after the template was registered; the map and defaultTemplate hold the same
                // object, so they see the Bestand too.
                template.setBestand(new DVSBestandXML(bt));
            }
        } catch (IOException | JAXBException | XMLStreamException | InvalidDataException | NoSuchAlgorithmException ex) {
            String message = "Template file ["+templateFile+"] fehlerhaft.";
            // Only InvalidDataException adds its text to the message; other causes are reachable
            // through the wrapped exception.
            if(ex instanceof InvalidDataException) message += " "+ex.getMessage();
            throw new DVSExportException(message, ex);
        }
    }

    private String computeHash(String digestAlg, DVSBestand bestand) throws NoSuchAlgorithmException, IOException {
        // Reads the whole data stream in 1024-byte chunks and returns the digest as lowercase hex,
        // e.g. 64 characters for SHA-256.
        byte[] buf = new byte[1024];
        MessageDigest md = MessageDigest.getInstance(digestAlg);

        try (BufferedInputStream in = new BufferedInputStream(bestand.getDataLocation().getInputStream())){
            int read = 0;
            while((read=in.read(buf))!=-1){
                md.update(buf, 0, read);
            }
            byte[] mdBytes = md.digest();
            return Hex.encodeHexString(mdBytes);
        }
    }

    private String applyZVOBFunction(String zvob, DVSBestand bestand){
        // Each placeholder is matched literally through Pattern.quote and replaced at every
        // occurrence by the Bestand's matching code or reference number.
        zvob=zvob.replaceAll(Pattern.quote("${ZVST}"), bestand.getZielPartnerCode());
        zvob=zvob.replaceAll(Pattern.quote("${UVST}"), bestand.getUrsprungsPartnerCode());
        zvob=zvob.replaceAll(Pattern.quote("${PROJ}"), bestand.getProjektKennzeichen());
        zvob=zvob.replaceAll(Pattern.quote("${LIST}"), bestand.getListKennzeichen());
        zvob=zvob.replaceAll(Pattern.quote("${REFNR}"), bestand.getReferenzNummer());
        return zvob;
    }

    /**
     * True when at least one of the five placeholders appears; null is never a function.
     */
    private boolean isZVOBFunction(String zvob){
        if(zvob==null) return false;
        else if(!zvob.contains("${ZVST}") && !zvob.contains("${UVST}") && !zvob.contains("${PROJ}")
                && !zvob.contains("${LIST}") && !zvob.contains("${REFNR}")) return false;
        else return true;
    }

    public String getTemplateFile(){
        return templateFile;
    }

    /**
     * Holds one template Bestand plus an optional ZVOB function and digest algorithm, where ""
     * means none.
     */
    class ExportTemplate{

        private DVSBestandXML bestand;
        private String zvobFunction = "";
        private String digestAlg = "";

        public ExportTemplate() {
        }

        /**
         * The digest name goes through setDigestAlg, so an unknown algorithm fails construction.
         */
        public ExportTemplate(DVSBestandXML bestand, String zvobFunction, String digestAlg) throws NoSuchAlgorithmException {
            this.bestand = bestand;
            this.zvobFunction = zvobFunction;
            // check digest
            setDigestAlg(digestAlg);
        }

        public DVSBestandXML getBestand() {
            return bestand;
        }

        public void setBestand(DVSBestandXML bestand) {
            this.bestand = bestand;
        }

        public String getZvobFunction() {
            return zvobFunction;
        }

        public void setZvobFunction(String zvobFunction) {
            this.zvobFunction = zvobFunction;
        }

        public String getDigestAlg() {
            return digestAlg;
        }

        public void setDigestAlg(String digestAlg) throws NoSuchAlgorithmException {
            // check if digest alg even exists
            MessageDigest.getInstance(digestAlg); // this throws an exception if not
            this.digestAlg = digestAlg;
        }
    }
}
