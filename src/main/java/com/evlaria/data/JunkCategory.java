package com.evlaria.data;

import android.os.Environment;

import com.evlaria.R;
import com.evlaria.application.App;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JunkCategory {
    /**
     * Entries found by scanTargets. size is the running sum of their byte sizes, raised by each
     * collect step as it appends.
     */
    public List<JunkFile> files;
    public String path;
    public long size;
    public int type;
    
    public JunkCategory(String path, int type) {
        this.files = new ArrayList<JunkFile>();
        this.path = path;
        this.type = type;
    }

    /**
     * Sums file lengths under the given file, depth first. A null or missing file gives 0, and a
     * plain file gives its own length.
     */
    private static long calcSize(File file) {
        long size = 0;
        if (file != null && file.exists()) {
            if (file.isDirectory()) {
                // A folder that cannot be listed (no permission, say) adds nothing.
                File[] children = file.listFiles();
                if (children != null) {
                    for (File child: children) {
                        size += calcSize(child);
                    }
                }
            } else {
                size = file.length();
            }
        }
        return size;
    }
    
    /**
     * Children go first because File.delete cannot remove a folder that still holds entries.
     * Failed deletes are not reported.
     */
    static void deleteRecursive(File item) {
        if (item != null && item.exists()) {
            if (item.isDirectory()) {
                File[] children = item.listFiles();
                if (children != null) {
                    for (File child: children) {
                        deleteRecursive(child);
                    }
                }
            }
            item.delete();
        }
    }
    
    public void deleteAll() {
        for (JunkFile junkFile: this.files) {
            junkFile.delete();
        }
    }
    
    private List<String> getWeChatFiles() {
        return listMatching("tencent/MicroMsg/", "[A-Za-z0-9]{32}");
    }
    private List<String> getStickerFiles() {
        return listNames("inshot/.sticker/");
    }
    private List<String> getQqPictureFiles() {
        return listMatching("tencent/QQ_Images/QQEditPic/", "[1-9][0-9]{4,}");
    }
    private List<String> getReaderBookFiles() {
        return listMatching("QYReader/books/", "[0-9]");
    }
    
    /**
     * Returns the names of the entries directly inside the folder under the storage root, without
     * recursion. A missing folder gives an empty list.
     */
    public static List<String> listNames(String path) {
        List<String> files = new ArrayList<String>();
        File dir = new File(Environment.getExternalStorageDirectory(), path);
        if (dir.exists() && dir.isDirectory()) {
            File[] dirFiles = dir.listFiles();
            if (dirFiles != null && dirFiles.length > 0) {
                for (File file: dirFiles) {
                    files.add(file.getName());
                }
            }
        }
        return files;
    }
    
    public static List<String> listMatching(String path, String patternString) {
        List<String> files = new ArrayList<String>();
        File dir = new File(Environment.getExternalStorageDirectory(), path);
        Pattern pattern = Pattern.compile(patternString);
        if (dir.exists() && dir.isDirectory()) {
            File[] dirFiles = dir.listFiles();
            if (dirFiles != null) {
                for (File file: dirFiles) {
                    Matcher matcher = pattern.matcher(file.getName());
                    // matches() needs the whole name to fit. So "[1-9][0-9]{4,}" accepts 12345 but
                    // not 1234 or 01234, and "[0-9]" accepts only one-digit names such as 7.
                    if (matcher.matches()) {
                        files.add(file.getName());
                    }
                }
            }
        }
        return files;
    }
    
    // Replaces the "********" placeholder in the path with each given name
    private List<String> buildPaths(List<String> paths) {
        List<String> files = new ArrayList<String>();
        for (String file: paths) {
            files.add(path.replace("********", file));
        }
        return files;
    }
    
    public void scanTargets() {
    	List<String> subPaths = null;
    	// The target_app string picks which folder supplies the names. When it matches none of the
    	// four checks, subPaths stays null and a placeholder path collects nothing.
    	String targetApp = App.getResString(R.string.target_app);
        if (this.path.contains("********")) {
        	if (targetApp.equals("com.tencent.mm")) {
        		subPaths = getWeChatFiles();
            }
            if (targetApp.equals("com.camerasideas.instashot")) {
            	subPaths = getStickerFiles();
            }
            if (targetApp.equals("com.tencent.mobileqq")) {
            	subPaths = getQqPictureFiles();
            }
            if (targetApp.equals("com.qiyi.video")) {
            	subPaths = getReaderBookFiles();
            }
            if (subPaths != null && subPaths.size() > 0) {
                List<String> list = buildPaths(subPaths);
                for (String s : list) {
                    collectPath(s);
                }
            }
        } else if (this.path.contains("/*.")) {
            if (targetApp.equals("com.beetalk")) {
            	collectPrefixFiles("beetalk", this.path);
            } else {
            	collectSuffixFiles(this.path);
            }
        } else {
        	collectPath(this.path);
        }
    }
    
    private void collectSuffixFiles(String candidate) {
        File file = new File(Environment.getExternalStorageDirectory(), candidate);
        File directory = file.getParentFile();
        // Drops the leading asterisk, so "*.apk" leaves ".apk". The test ignores case and runs on
        // the whole absolute path.
        String suffix = file.getName().substring(1);
        // listFiles gives null for a folder that cannot be listed, which then adds nothing.
        File[] junkFiles = directory.listFiles();
        if (junkFiles != null && directory.exists() && directory.isDirectory()) {
        	for(File junk : junkFiles){
        		if (junk.getAbsolutePath().toLowerCase().endsWith(suffix.toLowerCase())) {
        			long junkSize = junk.length();
                    this.files.add(new JunkFile(junk.getAbsolutePath(), junkSize));
                    this.size += junkSize;
                }
        	}
        }
    }
    
    private void collectPath(String candidate) {
        File file = new File(Environment.getExternalStorageDirectory(), candidate);
        // A path that does not exist adds nothing.
        if (file.exists()) {
        	// type 0: the whole directory is one junk entry
        	if (this.type == 0) {
                long directorySize = calcSize(file);
                this.files.add(new JunkFile(file.getAbsolutePath(), directorySize));
                this.size += directorySize;
            } else {
            	// Other types record each file inside separately.
            	collectFilesRecursive(file);
            }
        }
    }
    
    private void collectFilesRecursive(File dir) {
    	// A folder that cannot be listed adds nothing.
    	File[] dirFiles = dir.listFiles();
    	if (dirFiles == null) {
    		return;
    	}
    	for(File file : dirFiles){
    		if(file.isDirectory()){
    			collectFilesRecursive(file);
    		}else if(!file.getName().equals(".nomedia")){
    			long fileSize = file.length();
                this.files.add(new JunkFile(file.getAbsolutePath(), fileSize));
                this.size += fileSize;
    		}
    	}
    }
    
    private void collectPrefixFiles(String prefix, String candidate) {
        File file = new File(Environment.getExternalStorageDirectory(), candidate);
        File directory = file.getParentFile();
        String suffix = file.getName().substring(1);
        // listFiles gives null for a folder that cannot be listed, which then adds nothing.
        File[] junkFiles = directory.listFiles();
        if (junkFiles != null && directory.exists() && directory.isDirectory()) {
        	for(File junk : junkFiles){
        		String fileName = junk.getName().toLowerCase();
        		// Only the lowercased name is tested, so the prefix must be given in lower case.
        		// For example, "beetalk_01.TMP" matches "*.tmp".
        		if (fileName.startsWith(prefix) && fileName.endsWith(suffix.toLowerCase())) {
                    long junkSize = junk.length();
                    this.files.add(new JunkFile(junk.getAbsolutePath(), junkSize));
                    this.size += junkSize;
                }
        	}
        }
    }
    
}
