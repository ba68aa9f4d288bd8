package com.ibm.rcp.aaf.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * A utility class to help zipping and unzipping multiple files
 * 
 * 
 */
public class ZipUtil {

    /**
     * Zip an array of files to a file path
     * 
     * @param files
     * @param zipFile
     * @return The zip file
     * @throws IOException
     */
    public static File zipFiles(File[] files, File zipFile) throws IOException {
        if (zipFile == null) { // Check for null
            return null;
        }
        // If the zip file exists, try to remove it
        if (zipFile.exists()) {
            // An existing zip is deleted first. If it can't be deleted, null is returned and
            // nothing is written.
            if(zipFile.delete() == false){
                /* The zip file already exist , and we can't delete it */
                return null;
            }
        }
        // Nothing to zip, just return the (removed) zip file
        if (files == null) {
            // With no files, the old zip is gone and no new one is created, so the returned File
            // does not exist on disk.
            return zipFile;
        }

        //
        // Zip files
        //
        // Create the ZIP file
        ZipOutputStream outV = null;
        BufferedOutputStream outB = null;
        FileOutputStream outO = null;
        outO = new FileOutputStream(zipFile, false);
        outV = new ZipOutputStream(outO);
        // Data goes through outB, which buffers over the zip stream. It must be flushed before
        // closeEntry, or buffered bytes land in the next entry.
        outB = new BufferedOutputStream(outV);

        BufferedInputStream in = null;
        try {
        for (int i = 0; i < files.length; i++) {
            // Don't add the zip to the zip and don't add directories
            if (zipFile.equals(files[i]) == true) { //same file 
                continue;
            }
            if (files[i].isDirectory()) {
                continue;
            }

            FileInputStream inF = new FileInputStream(files[i]);
            in = new BufferedInputStream(inF);
            /* add ZIP entry to output stream */
            ZipEntry newCompressedFile = new ZipEntry(files[i].getName());
            outV.putNextEntry(newCompressedFile);

            int zipChar;
            while ((zipChar = in.read()) != -1) {
                outB.write(zipChar);
            }
            outB.flush();

            outV.closeEntry();
            in.close();
        }
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } finally {
                // Closing outB also closes the zip and file streams, which writes the zip's central
                // directory.
                outB.close();
            }
        }

        return zipFile;
    }


    /**
     * Unzip 'inFile' to the 'outDir' directory
     * 
     * @param inFile
     * @param outDir
     * @return Always null
     * @throws IOException
     */
    public static File unZip(File inFile, File outDir) throws IOException {

        if (inFile == null || outDir == null) {
            return null;
        }

        //
        // Construct UnzipInputStream
        //
        // If target dir exists, great
        if (!outDir.exists()) {
            // A path that already exists as a plain file is deleted below and then recreated as a
            // directory.
            outDir.mkdir();
        }
        // If target dir isn't a directory, remove it
        if (!outDir.isDirectory()) {
            outDir.delete();
        }
        // Create the output directory if it isn't there yet. If output directory can't be created,
        // return null
        if (!outDir.isDirectory() && outDir.mkdirs() == false) {
            return null;// not able to create output path, return
        }

        FileInputStream inS = null;
        ZipInputStream inV = null;
        BufferedInputStream in = null;
        FileOutputStream outS = null;
        BufferedOutputStream out = null;
        inS = new FileInputStream(inFile);
        inV = new ZipInputStream(inS);
        in = new BufferedInputStream(inV);
        try {

        //
        // Unzip the files
        //
        ZipEntry currFile = inV.getNextEntry();
        // The trailing separator keeps a sibling such as "out2" from passing the prefix check for
        // "out".
        String outDirPath = outDir.getCanonicalPath() + File.separator;
        while (currFile != null) {
            // Directories are skipped, files are written out
            if (!currFile.isDirectory()) {
                File file = new File(outDir, currFile.getName());
                // Only write entries that stay inside the output directory
                if (file.getCanonicalPath().startsWith(outDirPath)) {
                    file.getParentFile().mkdirs();
                    outS = new FileOutputStream(file);
                    out = new BufferedOutputStream(outS);

                    int zipChar;
                    while ((zipChar = in.read()) != -1) {
                        out.write(zipChar);
                    }
                    out.flush();
                    out.close();
                }
            }
            currFile = inV.getNextEntry();
        }
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } finally {
                in.close();
            }
        }

        // Null is returned even after a successful unzip.
        return null;
    }
}
