package at.mimetor.dvs.io;

import at.mimetor.dvs.model.DVSBestand;
import at.mimetor.dvs.model.DVSEmpfangsBestaetigungSART;
import at.mimetor.dvs.model.DVSPaket;
import at.mimetor.dvs.util.DVSConstants;
import at.mimetor.dvs.util.DVSConstants.DAORG_Satzkennzeichen;
import at.mimetor.dvs.util.DVSUtils;

import java.util.Date;

/**
 * Erzeugt die SART-Zeilen (Paket Kopf-/Endesatz, Bestand Vor-/Nachsatz, Empfangsbestaetigung)
 * in dem festen Spaltenformat, das von DVSPaketSART, DVSBestandSART und DVSEmpfangsBestaetigungSART gelesen wird.
 */
public class SARTFormatter {

    /**
     * <code>0 ZVST(2) UVST(2) ERDT(6) SDDT(6) SDZT(6) FOBL(5) PBEZ(20)</code>
     * 
     * @param p
     * @return Paket Kopfsatz
     */
    public static String formatPaketKopfsatz ( DVSPaket p ) {
        return formatKopfsatz ( p.getZielPartnerCode(), p.getUrsprungsPartnerCode(), p.getErstellungsDatum(), p.getSendeDatum(), p.getSendeZeit(), p.getPaketBezeichnung() );
    }


    /**
     * <code>9 ZVST(2) UVST(2) SANZ(8)</code>
     * 
     * @param p
     * @return Paket Endesatz
     */
    public static String formatPaketEndesatz ( DVSPaket p ) {
        return DAORG_Satzkennzeichen.PAKET_ENDESATZ.toString() + pad ( p.getZielPartnerCode(), 2 ) + pad ( p.getUrsprungsPartnerCode(), 2 ) + sanz ( p.getSatzAnzahl() );
    }


    /**
     * <code>1 ZVST(2) UVST(2) ERDT(6) PROJ(2) AEND(4) EBES(2) EART(2) LIST(2) TEST(1) KOMP(1) ZVOB(20)</code>
     * 
     * @param b
     * @return Bestand Vorsatz
     */
    public static String formatBestandVorsatz ( DVSBestand b ) {
        return formatVorsatz ( b.getZielPartnerCode(), b.getUrsprungsPartnerCode(), b.getErstellungsDatum(), b.getProjektKennzeichen(), b.getAenderungsDienstNummer(), b.getEingabeBestandsNummer(), b.getEingabeArt(), b.getListKennzeichen(), b.getTestKennzeichen(), b.getKomprimierungsCode(), b.getZusaetzlOrdnungsbegriff() );
    }


    /**
     * <code>4 ZVST(2) UVST(2) SANZ(8)</code>
     * 
     * @param b
     * @return Bestand Nachsatz
     */
    public static String formatBestandNachsatz ( DVSBestand b ) {
        return DAORG_Satzkennzeichen.BESTAND_NACHSATZ.toString() + pad ( b.getZielPartnerCode(), 2 ) + pad ( b.getUrsprungsPartnerCode(), 2 ) + sanz ( b.getSatzAnzahl() );
    }


    /**
     * Datensatz <code>3 EB SANZ(8) FECO(3) Kopfsatz(48) Vorsatz(45)</code>
     * 
     * @param eb
     * @return Empfangsbestaetigung als Datensatz
     */
    public static String formatEmpfangsBestaetigung ( DVSEmpfangsBestaetigungSART eb ) {
        return DAORG_Satzkennzeichen.DATENSATZ.toString() + DVSConstants.EB_LIST + sanz ( eb.getSatzAnzahl() ) + pad ( eb.getFECO(), 3 )
                + formatKopfsatz ( eb.getPaketZielPartnerCode(), eb.getPaketUrsprungsPartnerCode(), eb.getPaketErstellungsDatum(), eb.getPaketSendeDatum(), eb.getPaketSendeZeit(), eb.getPaketPaketBezeichnung() )
                + formatVorsatz ( eb.getZielPartnerCode(), eb.getUrsprungsPartnerCode(), eb.getErstellungsDatum(), eb.getProjektKennzeichen(), eb.getAenderungsDienstNummer(), eb.getEingabeBestandsNummer(), eb.getEingabeArt(), eb.getListKennzeichen(), eb.getTestKennzeichen(), eb.getKomprimierungsCode(), eb.getZusaetzlOrdnungsbegriff() );
    }


    private static String formatKopfsatz ( String zvst, String uvst, Date erdt, Date sddt, Date sdzt, String pbez ) {
        return DAORG_Satzkennzeichen.PAKET_KOPFSATZ.toString() + pad ( zvst, 2 ) + pad ( uvst, 2 ) + date ( erdt ) + date ( sddt ) + (sdzt != null ? DVSUtils.getSartTimeString ( sdzt ) : pad ( "", 6 ))
                + DVSConstants.SART_DEFAULT_FOBL + pad ( pbez, 20 );
    }


    private static String formatVorsatz ( String zvst, String uvst, Date erdt, String proj, String aend, String ebes, String eart, String list, String test, String komp, String zvob ) {
        return DAORG_Satzkennzeichen.BESTAND_VORSATZ.toString() + pad ( zvst, 2 ) + pad ( uvst, 2 ) + date ( erdt ) + pad ( proj, 2 ) + pad ( aend, 4 ) + pad ( ebes, 2 ) + pad ( eart, 2 ) + pad ( list, 2 ) + pad ( test, 1 )
                + pad ( komp, 1 ) + pad ( zvob, 20 );
    }


    private static String date ( Date date ) {
        return date != null ? DVSUtils.getSartDateString ( date ) : pad ( "", 6 );
    }


    private static String sanz ( long satzAnzahl ) {
        return DVSUtils.padLeft ( "" + satzAnzahl, 8, '0' );
    }


    private static String pad ( String s, int n ) {
        return DVSUtils.padRight ( s != null ? s : "", n );
    }

}
