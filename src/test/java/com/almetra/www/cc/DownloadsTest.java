/*
 * Robolectric tests of IntentModule's download calls, served from a temporary folder of section
 * files. doDownVideo stores each new section once and downloads it into the app's files, and audio
 * mode keeps its own records and mp3 files. queryAlreadyDownVideo lists the sections of both
 * modes, and malformed input gets the error callback. Downloads run off the test thread, so
 * settled polls DataSet until they stop.
 */
package com.almetra.www.cc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.almetra.www.Bridge;
import com.almetra.www.cc.database.DataSet;
import com.almetra.www.cc.download.DownloadController;
import com.almetra.www.cc.entitys.DownloadInfo;
import com.bokecc.sdk.mobile.download.Downloader;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    @Rule
    public TemporaryFolder server = new TemporaryFolder();

    private MyIntentModule module;
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Section ids a, b and c map to these files by name and format; section d has no file.
        Files.write(server.newFile("a.mp4").toPath(), new byte[20000]);
        Files.write(server.newFile("b.mp4").toPath(), "b".getBytes());
        Files.write(server.newFile("c.mp3").toPath(), "c".getBytes());
        // The tests expect downloads to be served from this folder through the cc.download.server
        // property.
        System.setProperty("cc.download.server", "file:" + server.getRoot());
        module = new Bridge(Robolectric.setupActivity(Activity.class)).module("IntentModule");
    }

    private void download(String sections, String downloadMode, String parentSort) {
        // Each comma-separated section has four fields joined by "#video#"; in these tests the
        // second field is the section id that names the served file.
        module.doDownVideo("c1", "Course", "u1", parentSort, sections, downloadMode, args -> results.add(args[0]), args -> results.add("error " + args[0]));
    }

    /** The records of course c1 in that mode, once their downloads have stopped. */
    private List<DownloadInfo> settled(int downloadMode) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart, for about five seconds in all, until every record is
        // FINISH or PAUSE; an empty list passes at once.
        for (int i = 0; i < 500; i++) {
            List<DownloadInfo> infos = DataSet.getDownloadInfos("", "c1", downloadMode);
            if (infos.stream().allMatch(info -> info.getStatus() == Downloader.FINISH || info.getStatus() == Downloader.PAUSE)) return infos;
            Thread.sleep(10);
        }
        throw new AssertionError("downloads did not stop");
    }

    @Test
    public void doDownVideoDownloadsNewSectionsOnce() throws Exception {
        download("A#video#a#video#cover#video#1,B#video#b#video#cover#video#2,", "1", "1");
        List<DownloadInfo> infos = settled(1);
        assertEquals(2, infos.size());
        for (DownloadInfo info : infos) {
            assertEquals(Downloader.FINISH, info.getStatus());
            byte[] served = Files.readAllBytes(new File(server.getRoot(), info.getSectionId() + ".mp4").toPath());
            // The stored file must match the served one byte for byte, at the path that getFile
            // gives.
            assertArrayEquals(served, Files.readAllBytes(DownloadController.getFile(info).toPath()));
            // Once finished, both progress numbers equal the file's length: 20000 for a and 1 for
            // b.
            assertEquals(served.length, info.getStart());
            assertEquals(served.length, info.getEnd());
        }
        // The repeat call gets the second message and adds no records, so the count stays at two.
        download("A#video#a#video#cover#video#1,B#video#b#video#cover#video#2,", "1", "1");
        assertEquals(List.of("已加入下载列表啊", "文件已存在"), results);
        assertEquals(2, DataSet.getDownloadInfos("", "c1", 1).size());
    }

    @Test
    public void audioIsKeptApartAndQueryListsBothModes() throws Exception {
        download("A#video#a#video#cover#video#1,B#video#b#video#cover#video#2", "1", "1");
        download("C#video#c#video#cover#video#3", "2", "1");
        // Mode 2 saves with format mp3, so section c lands in c.mp3.
        assertEquals("c.mp3", DownloadController.getFile(settled(2).get(0)).getName());
        settled(1);
        module.queryAlreadyDownVideo("c1", args -> results.add(args[0]), null);
        module.queryAlreadyDownVideo("unknown", args -> results.add(args[0]), null);
        // The query result joins mode 1 section ids with commas and puts mode 2 ids after a "#": a
        // and b, then c. An unknown course gives just "#".
        assertEquals(List.of("已加入下载列表啊", "已加入下载列表啊", "a,b#c", "#"), results);
    }

    @Test
    public void badSectionsGiveTheErrorCallbackAndMissingVideosPause() throws Exception {
        download("A#video#a#video#cover", "1", "1");
        download("A#video#a#video#cover#video#1", "1", "x");
        // Neither bad call stores a record.
        assertEquals(0, DataSet.getDownloadInfos("", "c1", 1).size());
        download("D#video#d#video#cover#video#4", "1", "1");
        // Section d has no served file, so its download ends in PAUSE rather than FINISH, while
        // the call itself still reports success.
        assertEquals(Downloader.PAUSE, settled(1).get(0).getStatus());
        assertEquals(List.of("error 加入下载列表失败", "error 加入下载列表失败", "已加入下载列表啊"), results);
    }
}
