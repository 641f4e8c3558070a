/*
 * Downloads glucose and ketone records from an NFC tag with one of two memory layouts and checks
 * each record before passing it on. setTag starts a background TagDiscovery that identifies the
 * chip and stores either an ST25DV tag object in stTag or a raw NfcV handle in nfcVTag. Its
 * completion callback then picks the block map in setConfiguracion and calls descargarNFC. leer
 * reads through whichever handle is set, filling the inherited bytesGlu and bytesKet buffers with
 * 8-byte records, and procesarResultados later walks those buffers, passing on only records whose
 * checksum matches. The block-number fields must be set by setConfiguracion before any read, and
 * the static command frames are rewritten in place on every NfcV command.
 */
package com.lorlemex.android.menarini.nfc;

import android.content.Context;
import android.nfc.Tag;
import android.nfc.tech.NfcV;
import android.os.AsyncTask;
import android.util.Log;

import com.lorlemex.android.common.utils.DebugLog;
import com.st.st25android.AndroidReaderInterface;
import com.st.st25sdk.Helper;
import com.st.st25sdk.NFCTag;
import com.st.st25sdk.STException;
import com.st.st25sdk.TagHelper;
import com.st.st25sdk.TagHelper.ProductID;
import com.st.st25sdk.type5.st25dv.ST25DVTag;

import java.io.IOException;

/**
 * Clase para conectar y leer mas facilmente sobre los tags
 *
 */
public class GlucomenAero2ST extends GlucomenAero2 {

	/**
	 * Both handles are written by performTagDiscovery on the AsyncTask background thread and read
	 * later on the caller's thread, hence volatile; for each recognised chip family discovery sets
	 * one and nulls the other.
	 */
	private volatile NfcV nfcVTag;
	private volatile NFCTag stTag;
	
	/**
	 * Stays null until setConfiguracion runs; isTagNull and getConcentracion compare against it,
	 * and any value other than ST25DV64K_I selects the M24LR path.
	 */
	private TagHelper.ProductID productID = null;
	
	/**
	 * ISO 15693 frames with flags 0x0a followed by the command code (0x20 read single block, 0x23
	 * read multiple blocks, 0x21 write single block) and a two-byte block address; bytes from
	 * index 2 onward are overwritten by each call, so a frame's content only holds until the next
	 * command.
	 */
	private static byte [] cmdLeerBloque 			= new byte []{0x0a, 0x20, 0x00, 0x00};
	private static byte [] cmdLeerMultiplesBloques 	= new byte []{0x0a, 0x23, 0x00, 0x00, 0x00};
    private static byte [] cmdEscribir = new byte []{0x0a, 0x21, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
	
    /**
     * Two 4-byte blocks give the 8-byte serial number read on the ST25DV path.
     */
    private final int NUM_BLOCKS_BARCODE = 2;
    
	// ********** CONFIGURACION ******************************************************************************
	private int num_block_NUM_SERIE 		= 0;
		
	/**
	 * All block numbers stay 0 until setConfiguracion fills them from the discovered product.
	 */
	private int num_block_INDICE_GLU 		= 0;
	private int num_block_FLAGS_CICLO_VIDA 	= 0;
	private int num_block_PRIMER_GLU 		= 0;
	
	private int num_block_INDICE_KET 		= 0;
	private int num_block_PRIMER_KET  		= 0;
		
	
	public GlucomenAero2ST(Context context) {
		super(context);
		
        this.context = context;
	}

	
	/**
	 * Reruns discovery and download on the tag already stored in the inherited tagAndroid field.
	 */
	public void descargar() {
		this.setTag(tagAndroid);
	}
	
	
	public void setTag(Tag tag) {
		
		// The listener runs in onPostExecute, after discovery has finished, so configuration
		// always precedes descargarNFC; its exception argument is not consulted, and a failed
		// discovery arrives as PRODUCT_UNKNOWN, which selects the M24LR layout.
		TagDiscovery discoverTask = new TagDiscovery(new OnTagDiscoveryCompletedListener() {
			
			@Override
			public void onTagDiscoveryCompleted(NFCTag nfcTag, ProductID productID, STException exception) {
				setConfiguracion(productID);
				descargarNFC();
			}
		});
		
		discoverTask.execute(tag);
	}
	

	private void setConfiguracion(ProductID prodId) {
		
		productID = prodId;
		// Only ST25DV64K_I gets the ST25DV map; every other product, including other ST25DV
		// variants and PRODUCT_UNKNOWN, gets the M24LR block numbers.
		if (productID == ProductID.PRODUCT_ST_ST25DV64K_I) {
			if (DEBUG) {
				Log.e("NFCManager.class","--> ST25DV64K <--");
			}
			
			num_block_NUM_SERIE = 0x06;
			num_block_INDICE_GLU = 0x08;
			// Only cambioFlagLectura uses this field, and it is reached only through leerM24LR.
			num_block_FLAGS_CICLO_VIDA = -1;			// NO lo tenemos en este caso.
			num_block_PRIMER_GLU = 0xD1;
			num_block_INDICE_KET = 8;
			num_block_PRIMER_KET = 9;
			
		} else {
			if (DEBUG) {
				Log.e("NFCManager.class","--> M24LR64E <--");
			}
			
			num_block_NUM_SERIE = 0;
			num_block_INDICE_GLU = 0x06;
			num_block_FLAGS_CICLO_VIDA = 0x09;			// Bloque a partir del cual se tiene que cambiar el flag de lectura
			num_block_PRIMER_GLU = 0x0A;
			// As a worked number, the ketone loop in leerM24LR starting at block 0x5D2 (1490)
			// reads 7 records, then five reads of 16, then 13, ending at exactly 100 records.
			num_block_INDICE_KET = 0x5C9;
			num_block_PRIMER_KET = 0x5D2;
		}
	}

	@Override
	protected boolean isTagNull() {
		boolean isTagNull = false;
		
		// Since && binds tighter than ||, the ST25DV64K_I case checks stTag and every other
		// product value, null included, checks nfcVTag.
		if (productID == ProductID.PRODUCT_ST_ST25DV64K_I && stTag == null || productID != ProductID.PRODUCT_ST_ST25DV64K_I && nfcVTag == null) {
			isTagNull = true;
		}
		
		return isTagNull; 
	}

	@Override
	protected void conectar() throws IOException {
		
	}

	@Override
	protected String leer() throws IOException {
		String numSerie = "";
		
		// If both handles were set, the NfcV path would take precedence.
		if (nfcVTag != null) {
			numSerie = leerM24LR();
		} else if (stTag != null) {
			numSerie = leerST25();
		}
		
		return numSerie;
	}
	

	@Override
	protected void desconectar() throws IOException {
		// Only the NfcV handle is closed; the ST25DV tag object is left as is.
		if (nfcVTag != null) {
			nfcVTag.close();
		}
	}
	
	private String leerM24LR() throws IOException {
		
		String numSerie = "";
		byte [] bytes;
				
		// ***** Codigo de barras **********************
		bytes = leerBloques(nfcVTag, 0, 10);   // 10 bloques
		if (bytes != null) {
			
			byte [] flagsLectura = new byte[4];
			byte [] codigoBarras = new byte[8];
			// Block 9 (M24LR map) begins at response offset 1 + 4*9 = 37; its first byte must be
			// 0xaa before any records are read.
			System.arraycopy(bytes, 1 + (4*num_block_FLAGS_CICLO_VIDA), flagsLectura, 0, 4);
			if (flagsLectura[0] == (byte)0xaa) {
					
				 // Num. serie
				 System.arraycopy(bytes, 1+num_block_NUM_SERIE, codigoBarras, 0, 8);

				 // The 8 serial bytes are decoded with the platform charset and the characters are
				 // reversed, so bytes "1234ABCD" yield "DCBA4321".
				 StringBuilder build = new StringBuilder(new String(codigoBarras));
				 numSerie = build.reverse().toString(); 
				 DebugLog.log("Num serie AREO2K: "+numSerie);
				
				// Indice de la glucosa
				System.arraycopy(bytes, 1+(4*num_block_INDICE_GLU), codigoBarras, 0, 8);	   // 8 bytes
				
				// Leemos el indice de la cetona
				leerBloque(nfcVTag, num_block_INDICE_KET, 2);
				
				// Leemos los datos
				int initAddress = num_block_PRIMER_GLU;
				// contador counts 8-byte records; each record spans two 4-byte blocks, so every
				// read requests numBlocksToRead*2 blocks.
				int contador = 0;
				int iPos_bloque = 0;

				// Cambiamos la flag para poder leer la memoria
				cambioFlagLectura(nfcVTag, flagsLectura, (byte) 0xaa);
				
				// GLU
				while (contador < 730) {
					
					// ENVIAMOS comandos para leer los datos
					int numBlocksToRead = 0;
					
					// *** GLU
					if (initAddress >= 32 && initAddress < 1440) {
						// With PRIMER_GLU at 10, the first read takes 11 records (22 blocks, up to
						// block 32), then 44 reads of 16 reach block 1440, then one read of 15
						// gives 11+704+15 = 730 records.
						numBlocksToRead = 16;
					} else if (initAddress >= 1440) {
						numBlocksToRead = 15;
					}
					else {
						numBlocksToRead = 11;
					}
					
					// Address and counter advance before the null check, so a failed read skips
					// its chunk and the next successful chunk is copied where the skipped one
					// would have gone.
					bytes = leerBloques(nfcVTag, initAddress, numBlocksToRead*2);
					
					initAddress += numBlocksToRead*2;
					contador += numBlocksToRead;
					
					if (bytes == null) {
						continue;
					} 
					
					System.arraycopy(bytes, 1, this.bytesGlu, iPos_bloque, bytes.length-1);
					iPos_bloque += bytes.length-1;
					
					// FIN glucosa
					if (bytes.length > 1 && bytes[1] == (byte)0xff) {
						break;
					}
					
				}

				
				iPos_bloque = 0;
				// KET
				initAddress = num_block_PRIMER_KET;
				contador = 0;

				while (contador < 100) {
					
					// ENVIAMOS comandos para leer los datos
					int numBlocksToRead = 0;
					
					if (initAddress >= 1504 && initAddress < 1664) {   // KET
						numBlocksToRead = 16;
					} else if (initAddress >= 1664) {
						numBlocksToRead = 13;
					} else
						numBlocksToRead = 7;
					
					bytes = leerBloques(nfcVTag, initAddress, numBlocksToRead*2);
					
					initAddress += numBlocksToRead*2;
					contador += numBlocksToRead;
					
					if (bytes == null) {
						continue;
					} 
					
					System.arraycopy(bytes, 1, this.bytesKet, iPos_bloque, bytes.length-1);
					iPos_bloque += bytes.length-1;
					
					if (bytes.length > 1 && bytes[1] == (byte)0xff) {
						break;
					}
					
				}
				
				// CAMBIAMOS el flag para terminar.
				cambioFlagLectura(nfcVTag, flagsLectura, (byte)0x55);
			} else {
				// -3 marks a tag whose lifecycle flag did not read 0xaa; no records are read in
				// that case.
				codigoResultado = -3;
			}
		}

		return numSerie;
	}
	
	private String leerST25() throws IOException {
		
		String numSerie = "";
		
		// Block 6 becomes byte address 24; the 8 bytes are reversed as a whole before decoding.
		byte [] serie = readBytes(num_block_NUM_SERIE, NUM_BLOCKS_BARCODE, true);
		if (serie != null) {
			numSerie = new String(serie);
		}
		
		DebugLog.log(" ------------- BARCODE: "+numSerie);
		
		// 730 records of two blocks each (1460 blocks, 5840 bytes) from block 0xD1; unlike the
		// NfcV path the SDK result has no status byte, so the copy starts at index 0.
		byte [] bytes = readBytes(num_block_PRIMER_GLU, 730*2, false);
		if (bytes != null) {
			System.arraycopy(bytes, 0, bytesGlu, 0, bytes.length);
		} else {
			DebugLog.log(" BYTES_GLU:  ** NULL **");
		}
		
		
		// Ketone data at block 9 spans 200 blocks, ending exactly where glucose data starts (9 +
		// 200 = 209 = 0xD1).
		bytes = readBytes(num_block_PRIMER_KET, 100*2, false);
		if (bytes != null) {
			System.arraycopy(bytes, 0, bytesKet, 0, bytes.length);
		} else {
			DebugLog.log(" BYTES_KET:  ** NULL **");
		}
		
		return numSerie;
	}
	

	private byte [] readBytes(int initAddress, int numBlocks, boolean bieEndian) throws IOException {
		byte [] buffer = null;
		
		try {
			DebugLog.log("Bloque a leer: "+initAddress+" numBloques: "+numBlocks);
    		
    		// The SDK addresses bytes, so block numbers and counts are multiplied by 4; an
    		// STException is rethrown as a plain IOException.
    		buffer = stTag.readBytes(initAddress*4, numBlocks*4);
    		if (bieEndian) {
    			buffer = Helper.reverseByteArray(buffer);
    		}
    		
		} catch (STException e) {
			e.printStackTrace();
			throw new IOException();
		}
		
		
		return buffer;
	}
	
	
	@Override
	protected boolean comprobarDatosCorrectos(byte [] data) {
		// An ISO 15693 response starts with a flags byte that is 0 on success; null or empty
		// responses fail.
		boolean comprobadoCorrectamente = data != null && data.length != 0 && data[0] == 0;
		return comprobadoCorrectamente;
	}
	
	private boolean comprobarChecksum(byte [] dataAComprobar, int iPos) {
		boolean correcto = false;
		
		try {
			// The checksum is bytes 0, 1, 2, 3 and 5, plus byte 4 times 10, plus byte 6, kept to 8
			// bits and compared with byte 7; for 01 02 03 04 05 06 07 the sum is 16 + 50 + 7 = 73
			// = 0x49.
			int checksum = 0;
			checksum += dataAComprobar[iPos];
			checksum += dataAComprobar[iPos+1];
			checksum += dataAComprobar[iPos+2];
			checksum += dataAComprobar[iPos+3];
			checksum += dataAComprobar[iPos+5];
			int iCent = dataAComprobar[iPos+4]*10;
			int iDecen = dataAComprobar[iPos+6];
			checksum += iCent+iDecen;
			// Signed bytes only shift the sum by multiples of 256, so masking gives the same
			// result as unsigned arithmetic; an all-0xff record sums to -16, masks to 0xF0 and
			// fails against 0xff.
			checksum &= 0xff;
			if ((dataAComprobar[iPos + 7] & 0xff) == checksum) {
				correcto = true;
			}
		} catch (Exception e) {
			DebugLog.log("-- Checksum incorrecto --");
			e.printStackTrace();
		}
		
		return correcto;
	}
	

	
	/**
	 * Both buffers are walked in 8-byte steps; a negative result from procesarResultado stops only
	 * the loop for that buffer, so ketones are still processed after a glucose break.
	 */
	protected void procesarResultados(String numSerie) {
		
		// Procesar GLU
		for (int i=0; i < bytesGlu.length; i+=8) {
			if (comprobarChecksum(bytesGlu, i)) {
				if (procesarResultado(numSerie, bytesGlu, i, true) < 0) {
					DebugLog.log("*********************************************************** BREAK ***********************************************************");
					break;
				}
			}
		}
		
		// Procesar KET
		for (int i=0; i < bytesKet.length; i+=8) {
			if (comprobarChecksum(bytesKet, i)) {
				if (procesarResultado(numSerie, bytesKet, i, false) < 0) {
					DebugLog.log("*********************************************************** BREAK ***********************************************************");
					break;
				}
			}
		}
		
	}
	
	
	@Override
	protected double getConcentracion(boolean isGlucosa, byte db1, byte db2, byte db3) {
		double medidaFloat = 0f;
		
		if (productID == ProductID.PRODUCT_ST_ST25DV64K_I) {
			// The ST25DV64K_I layout packs an 11-bit value in the low 3 bits of db2 and all of
			// db3, and db1 is ignored: db2 0x01 and db3 0x2C give 300, read as 300 glucose or 30.0
			// ketone.
			int medida = (db2 & 0x7) << 8;
			medida |= db3 & 0xff;
			
			if (isGlucosa) {
				medidaFloat = medida;
			} else {
				medidaFloat = (double)medida * 0.1;
			}
		} else {
			medidaFloat = super.getConcentracion(isGlucosa, db1, db2, db3);
		}
		
		return medidaFloat;
	}
	
	
	/**
	 * Stores a failure in codigoResultado (-1 no response, -2 error flag) but returns the raw
	 * response either way; the code is never reset here, so an earlier failure persists.
	 */
	private byte[] leerBloques(NfcV nfcTag, int initAddress, int numBloques) throws IOException {
		byte[] bytes = null;

	    // Convertimos el bloque de inicio en dos bytes
	    byte [] bytesOffsetAddress = HelperBytes.IntToByteArrayLittleEndian(initAddress);
	    
	    // Insertamos los bytes correspondientes a la dire.
	    cmdLeerMultiplesBloques[2] = bytesOffsetAddress[0];
	    cmdLeerMultiplesBloques[3] = bytesOffsetAddress[1];
	    
	    // Insertamos el num. de bloques a leer
	    cmdLeerMultiplesBloques[4] = (byte)(numBloques - 1); 
		
		bytes = enviarComando(nfcTag, cmdLeerMultiplesBloques);
				
		// Comprobamos resultado.
		if (bytes == null) {
			codigoResultado = -1;
		} else if (bytes.length > 0 && bytes[0] != 0) {
			codigoResultado = -2;
		}

        return bytes;
	}
	
/**
 * Sends one single-block read per block and returns only the last response; the buffer allocated
 * first is replaced by that response.
 */
private byte[] leerBloque(NfcV nfcTag, int initAddress, int numBloques) throws IOException {
		
		byte[] bytes = new byte[4*numBloques];

	    byte [] bytesOffsetAddress;
	    
	    for (int i=0; i < numBloques; i++) {
	    	// Convertimos el bloque de inicio en dos bytes
		    bytesOffsetAddress = HelperBytes.IntToByteArrayLittleEndian(initAddress+i);
		    
		    // Insertamos los bytes correspondientes a la dire.
		    cmdLeerBloque[2] = bytesOffsetAddress[0];
		    cmdLeerBloque[3] = bytesOffsetAddress[1];
		    
		    bytes = enviarComando(nfcTag, cmdLeerBloque);
			
		    // Comprobamos resultado.
			if (bytes == null) {
				codigoResultado = -1;
			} else if (bytes.length > 0 && bytes[0] != 0) {
				codigoResultado = -2;
			}
	    }
	    
	   return bytes;
	}
	
	/**
	 * Rewrites the flag block with its current four bytes except the second, which is replaced by
	 * flagNueva; flagActual must not exceed four bytes or the write past cmdEscribir throws.
	 */
	private void cambioFlagLectura(NfcV nfcTag, byte [] flagActual, byte flagNueva) throws IOException {
		
		// Preparamos los datos para la escritura del bloque
		byte[] dataHoraWrite; 
		
	    byte [] bytesOffsetAddress = HelperBytes.IntToByteArrayLittleEndian(num_block_FLAGS_CICLO_VIDA);
	    
	    // Rellenamos los datos
	    cmdEscribir[2] = bytesOffsetAddress[0];
	    cmdEscribir[3] = bytesOffsetAddress[1];
	    
	    // Montamos el bloque
	    for (int i=0; i < flagActual.length; i++) {
	    	cmdEscribir[4+i] = flagActual[i];
	    }
	    cmdEscribir[5] = flagNueva;
	      
	    // enviamos el comando de escritura    
	    dataHoraWrite = cmdEscribir;
	    
	    DebugLog.log("****************** DATOS ESCRITURA:  "+HelperBytes.ConvertHexByteArrayToString(dataHoraWrite));
	    
	    // A failed write is only logged, so reading continues even if the flag did not change.
	    byte [] rta = nfcTag.transceive(dataHoraWrite);
	    
	    if (rta != null && rta.length > 0 && rta[0] == 0) {
	    	DebugLog.log("--- ESCRITURA CORRECTA ---");
	    }
	    else {
	    	DebugLog.log("****************** ERROR ESCRITURA ****************** "+HelperBytes.ConvertHexByteArrayToString(rta));
	    }
	}
	
	private int procesarIndice(byte [] arrayIndice) {
		int potencia = 1;
		int iIndice = 0;
    	for (int iPos = arrayIndice.length-1; iPos > 0; iPos--) {
    		if (arrayIndice[iPos] == (byte)0xff) break;
    		iIndice += arrayIndice[iPos]*potencia;
    		potencia *= 10;
    	}
		return iIndice;
	}

	
	/*************************************************************************************************
	 **************************************** Clases interfaces **************************************
	 *************************************************************************************************/
	
	private interface OnTagDiscoveryCompletedListener{
    	public void onTagDiscoveryCompleted(NFCTag nfcTag, ProductID productID, STException error);
    }
    
    private class TagDiscovery extends AsyncTask<Tag, Void, STException> {
    	static final String TAG = "TagDiscovery";
    	
    	private Tag mAndroidTag;
    	private NFCTag nfcTag;
    	private ProductID productID;
    	
    	private OnTagDiscoveryCompletedListener mListener;
        
        public TagDiscovery(OnTagDiscoveryCompletedListener listener){
            super();
            this.mListener = listener;
        }
    	
		@Override
		protected STException doInBackground(Tag... param) {
			mAndroidTag = param[0];
			
			try {
				performTagDiscovery(mAndroidTag);
			} catch (STException e) {
				nfcTag = null;
				productID = ProductID.PRODUCT_UNKNOWN;
				return e;
			}
			
			return null;
		}
		
		@Override
		protected void onPostExecute(STException result) {
	    	this.mListener.onTagDiscoveryCompleted(nfcTag, productID, result);
	    }

    	// ****************************
    	// ********* TAREAS ***********
    	// ****************************
    	public void performTagDiscovery(Tag androidTag) throws STException {
	        // start with a null tag, in case we bail out.
	        nfcTag = null;
	        productID = ProductID.PRODUCT_UNKNOWN;

	    	Log.v(TAG, "Starting TagDiscovery");

	    	// A null tag returns without an exception, so the listener gets a null error with
	    	// PRODUCT_UNKNOWN.
	    	if (androidTag == null) {
	            if (DEBUG) {
	                Log.e(TAG, "androidTag cannot be null!");
	            }
	            // failed - just bail out. This is a caller error.
	            return;
	    	}

	    	AndroidReaderInterface ari = AndroidReaderInterface.newInstance(androidTag);
	        if (ari == null) {
	        	// the tag was not recognized
	            nfcTag = null;
	            productID = ProductID.PRODUCT_UNKNOWN;
	            return;
	        }

	        byte [] tagUid = androidTag.getId();

	        switch (ari.mTagType) {
	        case NFC_TAG_TYPE_V:
	        	// we reverse the UID
	    		tagUid = Helper.reverseByteArray(tagUid);
	    		productID = TagHelper.identifyTypeVProduct(ari, tagUid);
	            break;
	        case NFC_TAG_TYPE_4A:
	        	productID = TagHelper.identifyType4Product(ari, tagUid);
	        	break;
	        default:
	        	productID = ProductID.PRODUCT_UNKNOWN;
	        	break;
	        }
	        
	        try {
		        switch (productID) {
				case PRODUCT_ST_ST25DV64K_I:
				case PRODUCT_ST_ST25DV64K_J:
				case PRODUCT_ST_ST25DV16K_I:
				case PRODUCT_ST_ST25DV16K_J:
				case PRODUCT_ST_ST25DV04K_I:
				case PRODUCT_ST_ST25DV04K_J:
					// All six ST25DV variants get the SDK tag object, though setConfiguracion maps
					// only the 64K_I variant to the ST25DV block layout.
					stTag = new ST25DVTag(ari, tagUid);
					nfcVTag = null;
		        	break;
				case PRODUCT_ST_M24LR64_R:
				case PRODUCT_ST_M24LR64E_R:
					// The NfcV handle is taken from the outer tagAndroid field, not from the
					// androidTag argument.
					nfcVTag = NfcV.get(tagAndroid);
					stTag = null;
					break;
				default:
					nfcTag = null;
		        	// For unrecognised products neither outer handle is changed here, so they keep
		        	// whatever a previous discovery left.
		        	productID = ProductID.PRODUCT_UNKNOWN;
					break;
		        }
	        } catch (STException e) {
	        	e.printStackTrace();
	        	productID = ProductID.PRODUCT_UNKNOWN;
	        }
	        
	        // check if the tag is from STMicroelectronics, by reading the manufacturer name
	        String mManufacturerName = "";
	        if (nfcTag != null) {
	        	try {
	        		mManufacturerName = nfcTag.getManufacturerName();
	            } catch (STException e) {
				   	e.printStackTrace();
					mManufacturerName = "";
				}
		        
				if (mManufacturerName.equals("STMicroelectronics")){
					nfcTag.setName(productID.toString());
				}
			}
	    }

    }
}
