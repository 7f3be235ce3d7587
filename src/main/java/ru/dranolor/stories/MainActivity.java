/*
 * Flutter host activity that takes text shared or selected in other apps and hands it to the Dart
 * side. It also stores widget word lists in shared preferences and downloads and installs update
 * APKs. configureFlutterEngine creates the bridge API, registers this activity as the update host
 * handler and reads text from the launch intent. onNewIntent and onResume then try to send that
 * text, which goes out at most once per activity and only after onFlutterUiDisplayed sets
 * flutterReady. Install requests reuse a cached APK for the version or start one download job at a
 * time in the lifecycle scope.
 */
package ru.dranolor.stories;

import io.flutter.plugin.common.BinaryMessenger;

import text.EmptyReply;
import text.ReplyHandler;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import flows.CollectTask;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;

import providers.InstanceProvider;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

import io.flutter.plugin.common.MessageCodec;

import io.flutter.plugin.common.BasicMessageChannel;

import kotlin.collections.CollectionsKt;

import replies.ChannelReply;

import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.LifecycleOwnerKt;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import app.update.DownloadProgress;
import app.update.DownloadProgressHandler;
import app.update.FlowStage;
import app.update.FlutterBridgeApi;
import app.update.StartupTask;
import app.update.UpdateCache;
import app.update.UpdateDownloader;
import app.update.UpdateHostApi;
import app.update.WordData;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends FlutterActivity implements UpdateHostApi {
   public static final int DEFAULT_VALUE;
   public final Lazy updateCache;
   /**
    * Set in configureFlutterEngine; getFlutterApi throws until then.
    */
   public FlutterBridgeApi flutterApi;
   public boolean flutterReady;
   /**
    * Once true, sendPendingText never sends again, even for text from later intents.
    */
   public boolean sent;
   /**
    * Latest non-empty text taken from an intent; a newer one replaces it.
    */
   public String pendingText;
   /**
    * Current download job; requestInstall starts no new one while it is active.
    */
   public Job installJob;

   static {
      DEFAULT_VALUE = 0;
   }

   public MainActivity() {
      InstanceProvider provider = new InstanceProvider(4, this);
      // Built on first use.
      this.updateCache = LazyKt.lazy(provider);
   }

   /**
    * Acts only on PROCESS_TEXT and SEND intents and tries sources in order: the process-text extra
    * (PROCESS_TEXT only), then EXTRA_TEXT, then the first clip item, each trimmed, with empty
    * results skipped.
    */
   public final void extractSharedText(Intent intent) {
      String action = intent.getAction();
      boolean isProcessText;
      if (Intrinsics.areEqual(action, "android.intent.action.PROCESS_TEXT")) {
         isProcessText = true;
      } else {
         isProcessText = false;
      }

      boolean isSend;
      if (Intrinsics.areEqual(action, "android.intent.action.SEND")) {
         isSend = true;
      } else {
         isSend = false;
      }

      if (isProcessText || isSend) {
         String text = null;
         if (isProcessText) {
            CharSequence processText = intent.getCharSequenceExtra("android.intent.extra.PROCESS_TEXT");
            if (processText != null) {
               text = processText.toString();
            }

            if (text != null) {
               text = StringsKt.trim(text).toString();
            } else {
               text = null;
            }

            if (text == null || text.length() == 0) {
               text = null;
            }
         }

         // A PROCESS_TEXT intent with no usable selection also falls back to EXTRA_TEXT and clip
         // data.
         if (text == null) {
            String sharedText = null;
            CharSequence extraText = intent.getCharSequenceExtra("android.intent.extra.TEXT");
            if (extraText != null) {
               sharedText = extraText.toString();
            }

            if (sharedText != null) {
               sharedText = StringsKt.trim(sharedText).toString();
            } else {
               sharedText = null;
            }

            if (sharedText == null || sharedText.length() == 0) {
               ClipData clipData = intent.getClipData();
               if (clipData != null && clipData.getItemCount() > 0) {
                  // coerceToText turns a non-text clip item, such as a URI, into text.
                  CharSequence clipText = clipData.getItemAt(0).coerceToText(this);
                  String clipString;
                  if (clipText != null) {
                     clipString = clipText.toString();
                  } else {
                     clipString = null;
                  }

                  if (clipString != null) {
                     clipString = StringsKt.trim(clipString).toString();
                  } else {
                     clipString = null;
                  }

                  if (clipString != null && clipString.length() != 0) {
                     text = clipString;
                  }
               }
            } else {
               text = sharedText;
            }
         }

         // Only non-empty text overwrites, so an intent without text keeps the earlier pending
         // text.
         if (text != null) {
            this.pendingText = text;
         }
      }

   }

   public final void sendPendingText() {
      String text = this.pendingText;
      // onFlutterUiDisplayed does not send, so text pending when the first frame appears waits for
      // the next onResume or onNewIntent.
      if (text != null && this.flutterReady && this.flutterApi != null && !this.sent) {
         // Set before sending, so the text is not sent again whatever the reply.
         this.sent = true;
         FlutterBridgeApi api = this.getFlutterApi();
         ReplyHandler handler = new ReplyHandler(1, this);
         String suffix = api.suffix;
         // The channel name gets "." plus the suffix only for a non-empty suffix; with the empty
         // suffix set in configureFlutterEngine it is the bare name.
         String channelName = Intrinsics.stringPlus("dev.flutter.pigeon.stories_app.AndroidFlutterApi.onProcessText",
                 suffix.length() > 0 ? ".".concat(suffix) : "");
         MessageCodec codec = FlutterBridgeApi.codecHolder.getValue();
         BinaryMessenger messenger = api.messenger;
         // The text goes as a one-element list, and the reply is passed to the ReplyHandler built
         // for this activity.
         new BasicMessageChannel(messenger, channelName, codec, null).send(CollectionsKt.listOf(text), new ChannelReply(2, handler, channelName));
      }

   }

   public final void updateWidgetWords(List words) {
      SharedPreferences prefs = this.getSharedPreferences("widget_word", Context.MODE_PRIVATE);
      int oldCount = prefs.getInt("wordsCount", 0);
      int index = prefs.getInt("currentWordIndex", 0);
      int clamped;
      // The saved index is clamped to the last word and reset to 0 for an empty list. Example:
      // index 7 with 5 words becomes 4.
      if (words.isEmpty()) {
         index = 0;
      } else {
         clamped = index;
         if (index > words.size() - 1) {
            clamped = words.size() - 1;
         }

         index = clamped;
      }

      SharedPreferences.Editor editor = prefs.edit();
      int position = 0;
      Iterator iterator = words.iterator();

      while(iterator.hasNext()) {
         int next = position + 1;
         // Throws if the position counter has overflowed past Integer.MAX_VALUE.
         if (position < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
         }

         WordData word = (WordData)iterator.next();
         // Each word is stored under three keys ending in its position, such as word0, example0
         // and translation0.
         editor.putString("word" + position, word.word);
         editor.putString("example" + position, word.example);
         editor.putString("translation" + position, word.translation);
         position = next;
      }

      // Removes keys left from a longer earlier list. Example: an old count of 8 and 5 new words
      // removes positions 5 to 7.
      for(position = words.size(); position < oldCount; ++position) {
         editor.remove("word" + position);
         editor.remove("example" + position);
         editor.remove("translation" + position);
      }

      editor.putInt("wordsCount", words.size());
      editor.putInt("currentWordIndex", index);
      // apply updates the in-memory preferences at once and writes to disk in the background.
      editor.apply();
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupTask(this));
   }

   public final FlutterBridgeApi getFlutterApi() {
      FlutterBridgeApi api = this.flutterApi;
      if (api == null) {
         Intrinsics.throwUninitializedPropertyAccessException("flutterApi");
         throw null;
      } else {
         return api;
      }
   }

   public final void installApk(File file) {
      Intent intent = new Intent("android.intent.action.VIEW");
      StringBuilder authority = new StringBuilder();
      authority.append(this.getPackageName());
      authority.append(".provider");
      // The authority is the package name plus ".provider"; getUriForFile throws
      // IllegalArgumentException if no FileProvider is configured under it or the file is outside
      // its paths.
      Uri uri = FileProvider.getUriForFile(this, authority.toString(), file);
      intent.setDataAndType(uri, "application/vnd.android.package-archive");
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // Lets the installer read the content URI.
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      this.startActivity(intent);
   }

   @Override
   public final void configureFlutterEngine(FlutterEngine flutterEngine) {
      BinaryMessenger messenger = flutterEngine.getDartExecutor().getBinaryMessenger();
      this.flutterApi = new FlutterBridgeApi(messenger, "");
      // Registers this activity to answer update calls coming from Dart over this messenger.
      UpdateHostApi.setUp(messenger, this);
      // Only reads the launch intent; sending waits until the Flutter UI is displayed and a later
      // onResume.
      this.extractSharedText(this.getIntent());
   }

   @Override
   public final void onFlutterUiDisplayed() {
      this.flutterReady = true;
   }

   @Override
   public final void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // setIntent keeps getIntent pointing at the newest intent.
      this.setIntent(intent);
      this.extractSharedText(intent);
      this.sendPendingText();
   }

   @Override
   public final void onResume() {
      super.onResume();
      this.sendPendingText();
   }

   public final boolean requestInstall(String url, long version) throws IOException {
      boolean handled;
      Intent settingsIntent;
      // On Android 8.0 (API 26) and up, without permission to install unknown apps, opens that
      // settings screen for this package and returns false; no download starts.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !this.getPackageManager().canRequestPackageInstalls()) {
         settingsIntent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
         settingsIntent.setData(Uri.parse("package:" + this.getPackageName()));
         this.startActivity(settingsIntent);
         handled = false;
      } else {
         Job job = this.installJob;
         // A running download counts as handled, so repeated requests start no second job.
         if (job != null && job.isActive()) {
            handled = true;
         } else {
            Lazy cacheHolder = this.updateCache;
            // A cached APK for this version skips the download: progress is reported as 100 and
            // the installer opens right away.
            if (((UpdateCache)cacheHolder.getValue()).isCached(version)) {
               File apk = ((UpdateCache)cacheHolder.getValue()).fileFor(version);
               FlutterBridgeApi api = this.getFlutterApi();
               DownloadProgress progress = new DownloadProgress(100L);
               EmptyReply reply = new EmptyReply(2);
               api.reportProgress(progress, reply);
               this.installApk(apk);
               handled = true;
            } else {
               UpdateCache cache = (UpdateCache)cacheHolder.getValue();
               UpdateDownloader downloader = new UpdateDownloader(cache, version, url);
               Flow source = FlowKt.flow(downloader);
               // The download runs on the IO dispatcher, with the progress and finish stages
               // chained after it.
               Flow download = FlowKt.flowOn(source, Dispatchers.getIO());
               DownloadProgressHandler progressHandler = new DownloadProgressHandler(this);
               Flow withProgress = FlowKt.onEach(download, progressHandler);
               FlowStage finish = new FlowStage(this);
               Flow withFinish = FlowKt.onEach(withProgress, finish);
               // The job is kept so later calls see it is active; it runs in the activity's
               // lifecycle scope and is cancelled when the activity is destroyed.
               this.installJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectTask(withFinish));
               handled = true;
            }
         }
      }

      // False only when the permission settings screen was opened instead.
      return handled;
   }
}
