/*
 * Accepts file names that start with one decoded string and end with another; the directory is
 * ignored.
 */
package syviZo.asRelational.iniStr;

import java.io.File;
import java.io.FilenameFilter;

import quadaNia.concFaDisk.text.StringDecoder;

final class PrefixSuffixFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String name) {
        return  (name.startsWith(StringDecoder.decode("")) && name.endsWith(StringDecoder.decode("")));
    }
}
