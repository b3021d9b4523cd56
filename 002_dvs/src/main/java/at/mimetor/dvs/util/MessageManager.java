/*
 * Loads a resource bundle once per name and formats its entries with MessageFormat; instances live
 * in a static table and are only obtained through the factory method.
 */
package at.mimetor.dvs.util;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class MessageManager {

    private String bundleName;
    private ResourceBundle bundle;

    private MessageManager(String bundleName) {
        this.bundleName = bundleName;
        this.bundle = ResourceBundle.getBundle(bundleName);
    }

    public String getMessage(String key, Object... args) {
        try {
            String value = bundle.getString(key);
            if (value == null) value = key;

            MessageFormat mf = new MessageFormat(value);
            // With args {3}, a pattern "{0} files" gives "3 files"; a missing key returns null
            // instead of throwing.
            return mf.format(args, new StringBuffer(), null).toString();
        } catch (MissingResourceException ex) {
            return null;
        }
    }

    /**
     * @return the bundleName
     */
    public String getBundleName() {
        return bundleName;
    }

    private static Hashtable<String, MessageManager> managers = new Hashtable<>();

    /**
     * Repeated calls with the same name return the cached instance.
     */
    public static MessageManager getMessageManager(String bundleName) {
        MessageManager mgr = managers.get(bundleName);
        if (mgr == null) {
            mgr = new MessageManager(bundleName);
            managers.put(bundleName, mgr);
        }
        return mgr;
    }

}
