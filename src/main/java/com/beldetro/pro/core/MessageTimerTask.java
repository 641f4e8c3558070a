/*
 * Polls the API for up to 100 messages after a stored timestamp and message id, and replays the
 * fetched batch to a listener only when the connection status is not "connected". Replay uses a
 * second fixed-rate timer that spreads the messages evenly across one polling interval. Messages
 * whose data resource matches this client's own resource are skipped. Before replay starts, the
 * last message's id becomes the new cursor: it is kept in this task, the connection controller and
 * preferences, and the timestamp is reset to zero.
 */
package com.beldetro.pro.core;

import com.beldetro.pro.exceptions.BeldeTroException;
import com.beldetro.pro.helpers.Logger;
import com.beldetro.pro.models.BaseMessage;
import com.beldetro.pro.repo.SettingsRepo;
import com.beldetro.pro.utils.BeldeTroUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MessageTimerTask extends TimerTask{

    /**
     * messageId and timestamp form the polling cursor; run() rewrites both after a dispatched
     * batch, so repeated runs of this same task continue from the last fetched message.
     */
    private int messageId;
    private long timestamp;
    private BeldeTro.MessageReceivedListener messageReceivedListener;
    private static final String TAG = "MessageTimerTask";
    private static final int LIMIT = 100;
    private static final String AFFIX = "append";

    MessageTimerTask(long timestamp, int messageId, BeldeTro.MessageReceivedListener messageReceivedListener)
    {
        this.messageId = messageId;
        this.timestamp = timestamp;
        this.messageReceivedListener = messageReceivedListener;
    }

    private void dispatchMessages(final JSONArray dataArray, final int pollingInterval, final int size)
    {
        // Integer division spaces the sends across one polling interval, for example 5000 ms with
        // 3 messages gives 1666 ms each; size is nonzero because the caller passes only a
        // non-empty array's length.
        final int interval = pollingInterval / size;
        Logger.error(TAG,"dispatchInterval set to : " + interval);

        final Timer messageDispatchTimer = new Timer();
        messageDispatchTimer.scheduleAtFixedRate(new TimerTask() {

            // counter indexes dataArray and is advanced in finally, so a malformed entry is
            // skipped rather than retried on every tick.
            int counter = 0;
            @Override
            public void run() {

                try {

                    Logger.error(TAG,"Counter value  : " + counter);
                    JSONObject jsonObject = dataArray.getJSONObject(counter);
                    BaseMessage message = MessageHelper.processMessage(jsonObject);

                    String resource;
                    // getJSONObject("data") throws JSONException when data is absent, which the
                    // catch logs; a missing resource key yields null, and such messages are always
                    // delivered.
                    if(jsonObject.getJSONObject("data").has("resource"))
                    {
                        resource = jsonObject.getJSONObject("data").getString("resource");
                    }else
                    {
                        resource = null;
                    }

                    // Skip messages that originated from this client's own resource
                    if(resource == null)
                    {
                        messageReceivedListener.onMessageReceived(message);
                    }else if(!resource.equalsIgnoreCase(BeldeTroUtils.getResource(false)))
                    {
                        messageReceivedListener.onMessageReceived(message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.error(TAG,e.getMessage());
                } finally {
                    counter++;
                    if(counter == size){
                        counter = 0;
                        // Cancelling from inside the task's own run stops further ticks once every
                        // entry has been visited, and purge drops the cancelled task from the
                        // timer's queue.
                        messageDispatchTimer.cancel();
                        messageDispatchTimer.purge();
                    }
                }
            }
        }, 0, interval);
    }

    @Override
    public void run() {

        // Settings are read once before the asynchronous poll, and their polling interval later
        // sets the dispatch spacing.
        Settings settings = SettingsRepo.getSettings();
        ApiConnection.getInstance().pollMessages(timestamp, messageId,LIMIT, AFFIX, new ApiConnection.APIConnectionListener() {
            @Override
            public void onResponse(String response, BeldeTroException e) {

                if(e != null)
                {
                    Logger.error(TAG,e.getMessage());
                }else
                {
                    JSONObject jsonObject1;
                    try {
                        jsonObject1 = new JSONObject(response);
                        JSONArray jsonArray = jsonObject1.getJSONArray("data");
                        if(jsonArray.length() == 0){
                            Logger.error(TAG,"No Messages fetched in polling");
                        }else
                        {
                            Logger.error(TAG,"Messages fetched : " + jsonArray.length());

                            // While the status is "connected" (case-insensitive), the poll result
                            // is discarded and the cursor fields stay unchanged.
                            String connectionStatus = BeldeTro.getConnectionStatus();
                            if(!connectionStatus.equalsIgnoreCase("connected")){

                                // The array's last element supplies the id that advances the
                                // cursor in three places before dispatch begins.
                                BaseMessage message = MessageHelper.processMessage(jsonArray.getJSONObject(jsonArray.length() - 1));
                                messageId = message.getId();

                                ConnectionController.getInstance().setLastReceivedMesssageId(message.getId());
                                PreferenceHelper.saveLastDeliveredMessageId(message.getId());


                                timestamp = 0;
                                dispatchMessages(jsonArray, settings.getPollingInterval(), jsonArray.length());
                            }else
                            {
                                Logger.error(TAG,"Messages not piped as WS connected");
                            }

                        }
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                        Logger.error(TAG,jsonException.getMessage());
                    }
                }
            }
        });


    }
}
