/*
 * Shows a text note that can be filled from NFC tags carrying text/plain NDEF records, and can
 * write a fixed text record to a tag. The screen runs in read mode or write mode; writeMode
 * chooses which intent filters foreground dispatch uses and which branch onNewIntent takes.
 * onResume loads text from a launching intent and enables dispatch, and onPause turns it off. Tags
 * found while the screen is in front arrive through onNewIntent, because the pending intent
 * reopens this same activity on top. Read results go through a replace dialog, and a write attempt
 * returns to read mode only when it succeeds.
 */
package com.lorlemex.android;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lorlemex.android.ui.activities.GAnalyticsActivity;

import java.io.IOException;

public class NFCRead extends GAnalyticsActivity {
	NfcAdapter nfcAdapter;
	EditText noteEditText;
	/**
	 * Read mode receives only NDEF intents whose record has the text/plain type.
	 */
	IntentFilter[] readFilters;
	/**
	 * Write mode accepts any discovered tag.
	 */
	IntentFilter[] writeFilters;
	PendingIntent pendingIntent;
	/**
	 * Kept in step with onResume and onPause, so the text watcher enables dispatch only while the
	 * activity is resumed, the only time the platform allows it.
	 */
	boolean isForeground = false;

	private boolean writeMode = false;

	private TextWatcher noteWatcher = new NoteTextWatcher(this);

	private View.OnClickListener writeClickListener = new WriteTagClickListener(this);

	@Override
	public void onCreate(Bundle savedState) {
		super.onCreate(savedState);

		nfcAdapter = NfcAdapter.getDefaultAdapter(this);
		setContentView(R.layout.nfcread);
		findViewById(R.id.write_tag).setOnClickListener(writeClickListener);
		noteEditText = (EditText) findViewById(R.id.note);
		noteEditText.addTextChangedListener(noteWatcher);

		// SINGLE_TOP sends a tag intent that arrives while this activity is on top to onNewIntent
		// instead of starting another copy.
		Intent intent = new Intent(this, getClass())
				.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

		IntentFilter filter = new IntentFilter(
				NfcAdapter.ACTION_NDEF_DISCOVERED);
		try {
			filter.addDataType("text/plain");
		} catch (IntentFilter.MalformedMimeTypeException e) {
		}

		readFilters = new IntentFilter[] { filter, };

		writeFilters = new IntentFilter[] { new IntentFilter(
				NfcAdapter.ACTION_TAG_DISCOVERED) };
	}

	@Override
	public void onResume() {
		super.onResume();

		isForeground = true;

		// When the screen is launched from a text tag, the tag's text goes straight into the note
		// without asking.
		if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(getIntent().getAction())) {
			NdefMessage[] messages = getNdefMessages(getIntent());

			// The action was checked above, so the array is not null; with no NDEF extra it holds
			// one empty record, and the note is simply cleared.
			byte[] payload = messages[0].getRecords()[0].getPayload();
			setEditorText(new String(payload));

			// Without this, every later resume would read the tag text again over the user's
			// edits.
			setIntent(new Intent()); // Consume this intent.
		}

		enableNfcDispatch();
	}

	@Override
	protected void onPause() {
		// Dispatch and push are turned off before the activity leaves the foreground; onResume
		// turns them on again.
		nfcAdapter.disableForegroundDispatch(this);
		super.onPause();
		isForeground = false;
		nfcAdapter.disableForegroundNdefPush(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// The two checks exclude each other on writeMode, so one intent is either offered for
		// replacement or written to, never both.
		if (!writeMode && NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())) {
			NdefMessage[] messages = getNdefMessages(intent);
			confirmReplace(messages[0]);
		}

		if (writeMode && NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
			Tag detectedTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);

			NdefMessage message = createDefaultMessage();
			// On failure writeMode stays true, so touching another tag retries the write.
			if (writeTag(message, detectedTag)) {
				writeMode = false;
			}
		}
	}

	private void confirmReplace(NdefMessage message) {
		new AlertDialog.Builder(this)
				.setTitle("Replace current content?")
				.setPositiveButton("Yes",
						new ReplaceContentListener(this, message))
				.setNegativeButton("No", new ReplaceCancelListener(this))
				.show();
	}

	private void setEditorText(String text) {
		Editable editable = noteEditText.getText();
		editable.clear();
		editable.append(text);
	}

	/**
	 * Builds one MIME record of type text/plain holding a fixed text; the same message is used for
	 * push in enableNfcDispatch and for writing in onNewIntent.
	 */
	final NdefMessage createDefaultMessage() {
		String text = "Jane Doe; 5550100200; 110; 115; 90; 240; 75; 81; 12; 15; 12; 22; 12; 12";
		byte[] textBytes = text.getBytes();

		NdefRecord textRecord = new NdefRecord(NdefRecord.TNF_MIME_MEDIA,
				"text/plain".getBytes(), new byte[0], textBytes);

		return new NdefMessage(new NdefRecord[] { textRecord });
	}

	/**
	 * Returns null, after calling finish, only for actions other than NDEF or tag discovery; both
	 * callers check the action first, so they always get an array.
	 */
	NdefMessage[] getNdefMessages(Intent intent) {
		String action = intent.getAction();

		if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)
				|| NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)) {

			Parcelable[] rawMessages = intent
					.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);

			// A tag with no NDEF data yields one message whose single record has an empty payload,
			// which becomes an empty string in the note.
			if (rawMessages == null) {
				// no NDEF content: return a single empty record
				byte[] empty = new byte[0];
				NdefRecord record = new NdefRecord(NdefRecord.TNF_UNKNOWN,
						empty, empty, empty);
				NdefRecord[] records = new NdefRecord[] { record };
				return new NdefMessage[] { new NdefMessage(records) };
			} else {
				NdefMessage[] messages = new NdefMessage[rawMessages.length];
				for (int i = 0; i < rawMessages.length; i++) {
					messages[i] = (NdefMessage) rawMessages[i];
				}
				return messages;
			}
		}

		finish();
		return null;
	}

	final void enableNfcDispatch() {
		nfcAdapter.enableForegroundNdefPush(this, createDefaultMessage());
		// The filters are picked by writeMode, so calling this during write mode keeps waiting for
		// any tag.
		nfcAdapter.enableForegroundDispatch(this, pendingIntent,
				writeMode ? writeFilters : readFilters, null);
	}

	final void disableNfcDispatch() {
		nfcAdapter.disableForegroundNdefPush(this);
		nfcAdapter.disableForegroundDispatch(this);
	}

	/**
	 * Switches dispatch to freshly built write filters; push stays off after the click listener's
	 * disable call until enableNfcDispatch runs again.
	 */
	final void enableTagWriting() {
		writeMode = true;
		writeFilters = new IntentFilter[] { new IntentFilter(
				NfcAdapter.ACTION_TAG_DISCOVERED) };
		nfcAdapter.enableForegroundDispatch(this, pendingIntent, writeFilters,
				null);
	}

	final void disableTagWriting() {
		writeMode = false;
		nfcAdapter.disableForegroundDispatch(this);
	}

	/**
	 * Size is the message's serialized byte length; a tag with room for 137 bytes rejects a
	 * 150-byte message before any write.
	 */
	boolean writeTag(NdefMessage message, Tag tag) {
		int size = message.toByteArray().length;
		Ndef ndef = null;
		NdefFormatable format = null;

		try {
			ndef = Ndef.get(tag);
			if (ndef != null) {
				ndef.connect();

				if (!ndef.isWritable()) {
					showToast("Tag is read-only.");
					return false;
				}
				if (ndef.getMaxSize() < size) {
					showToast("Tag capacity is " + ndef.getMaxSize()
							+ " bytes, message is " + size + " bytes.");
					return false;
				}

				ndef.writeNdefMessage(message);
				showToast("Wrote message to pre-formatted tag.");
				return true;
			} else {
				// A tag without NDEF is formatted with the message in one step, if it supports
				// formatting.
				format = NdefFormatable.get(tag);
				if (format != null) {
					try {
						format.connect();
						format.format(message);
						showToast("Formatted tag and wrote message");
						return true;
					} catch (IOException e) {
						showToast("Failed to format tag.");
						return false;
					}
				} else {
					showToast("Tag doesn't support NDEF.");
					return false;
				}
			}
		} catch (Exception e) {
			// Any other failure, such as one from connect or the write, shows this toast and falls
			// through to return false.
			showToast("Failed to write tag");
		} finally {
			// Runs on every return path and closes whichever technology was connected.
			closeQuietly(ndef);
			closeQuietly(format);
		}

		return false;
	}

	private static void closeQuietly(TagTechnology tech) {
		// Only connected technologies are closed, and close errors are ignored so that cleanup
		// cannot change the method's result.
		if (tech != null && tech.isConnected()) {
			try {
				tech.close();
			} catch (IOException e) {
			}
		}
	}

	private void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	/** While the screen is in front, an edited note is offered again to the tags. */
	static class NoteTextWatcher implements TextWatcher {
		private final NFCRead activity;

		NoteTextWatcher(NFCRead activity) {
			this.activity = activity;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Skipped while the activity is paused, when dispatch cannot be enabled.
			if (activity.isForeground) {
				activity.enableNfcDispatch();
			}
		}
	}

	/** The next tag touched is written. */
	static class WriteTagClickListener implements View.OnClickListener {
		private final NFCRead activity;

		WriteTagClickListener(NFCRead activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Push and dispatch are stopped before write mode is set, so the next tag touched goes
			// to the write branch of onNewIntent.
			activity.disableNfcDispatch();
			activity.enableTagWriting();
		}
	}

	/** Puts the tag's text in the note. */
	static class ReplaceContentListener implements android.content.DialogInterface.OnClickListener {
		private final NFCRead activity;
		private final NdefMessage message;

		ReplaceContentListener(NFCRead activity, NdefMessage message) {
			this.activity = activity;
			this.message = message;
		}

		@Override
		public void onClick(android.content.DialogInterface dialog, int which) {
			// Uses only the first record's payload, decoded with the platform's default charset.
			activity.setEditorText(new String(message.getRecords()[0].getPayload()));
		}
	}

	static class ReplaceCancelListener implements android.content.DialogInterface.OnClickListener {
		ReplaceCancelListener(NFCRead activity) {
		}

		@Override
		public void onClick(android.content.DialogInterface dialog, int which) {
			// Leaves the current note unchanged.
			dialog.dismiss();
		}
	}
}
