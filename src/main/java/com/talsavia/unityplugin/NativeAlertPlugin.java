/*
 * Fetches an alert for a given id from a server and shows it as a native dialog over Unity's
 * current activity. The request starts on the UI thread. Its handler parses a JSON reply with
 * alertmessage and alerturl fields and builds a dialog whose Yes button opens that URL in whatever
 * app handles a view intent. A failed request or bad JSON produces no dialog.
 */
package com.talsavia.unityplugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeAlertPlugin {
    public void showAlert(final String aid) {
        final Activity activity = UnityPlayer.currentActivity;

        // Everything after this runs on the UI thread, and showAlert returns before the request
        // even starts.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Log.v("com.talsavia.unityplugin", "\ufffd\ufffd\ufffd\ufffd\ufffd\ua0bd\ufffd[\ufffd[\ufffd[\ufffd[");

                // サーバーからアラート内容(JSON)を取得してダイアログに表示する
                AsyncHttpClient client = new AsyncHttpClient();
                // The id is URI-encoded so that characters such as & or spaces cannot break the
                // query string; for an aid of "a b" the parameter is sent as a%20b.
                client.get("https://alerts.example/api/alert_a.php?aid="+Uri.encode(aid),  new AsyncHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        Log.v("com.talsavia.unityplugin", "" );
                    }

                    @Override
                    public void onSuccess(String response) {
                        String alertmessage;
                        final String alerturl;

                        try {
                            JSONObject obj = new JSONObject(response);
                            // JSONObject.get throws JSONException when a key is absent, so a reply
                            // missing either field ends in the catch below and no dialog appears.
                            alertmessage= obj.get("alertmessage").toString();
                            alerturl= obj.get("alerturl").toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // 「Yes」でアラートのURLを開く
                        new AlertDialog.Builder(activity)
                                .setTitle("")
                                .setMessage(alertmessage)
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener(){
                                    public void onClick(DialogInterface dialog, int which) {
                                        Log.v("com.talsavia.unityplugin", "URL="+alerturl );

                                        // The URL comes straight from the server reply; if no
                                        // installed app can view it, startActivity throws and the
                                        // tap is only logged.
                                        Uri uri = Uri.parse(alerturl);
                                        Intent i = new Intent(Intent.ACTION_VIEW,uri);
                                        try {
                                            activity.startActivity(i);
                                        } catch (ActivityNotFoundException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                })
                                .setNegativeButton("", new DialogInterface.OnClickListener(){
                                    // The negative button's handler is empty, so a tap on it only
                                    // closes the dialog.
                                    public void onClick(DialogInterface dialog, int which) {
                                    }})
                                .show();


                    }

                    @Override
                    public void onFailure(Throwable error, String response) {
                        Log.v("com.talsavia.unityplugin", "" );
                    }

                    @Override
                    public void onFinish() {
                        Log.v("com.talsavia.unityplugin", "" );

                    }
                });

    }});


    }

}
