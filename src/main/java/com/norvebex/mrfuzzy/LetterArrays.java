/*
 * Builds an array of alphabet letters of a requested length, in capitals or small letters,
 * repeating the alphabet when more than 26 are needed.
 */
package com.norvebex.mrfuzzy;

public class LetterArrays {

	public static String[] createLetterArray(String letterType, int length) {
		
		String[] alphabets = new String[26];
		// A negative length throws here; a length of 0 returns an empty array.
		String[] letterArray = new String[length];
		
		// Any letterType other than Capital, in any case, yields small letters; a null type
		// throws.
		if(letterType.equalsIgnoreCase("Capital")) {
			
			alphabets[0] = "A";
			alphabets[1] = "B";
			alphabets[2] = "C";
			alphabets[3] = "D";
			alphabets[4] = "E";
			alphabets[5] = "F";
			alphabets[6] = "G";
			alphabets[7] = "H";
			alphabets[8] = "I";
			alphabets[9] = "J";
			alphabets[10] = "K";
			alphabets[11] = "L";
			alphabets[12] = "M";
			alphabets[13] = "N";
			alphabets[14] = "O";
			alphabets[15] = "P";
			alphabets[16] = "Q";
			alphabets[17] = "R";
			alphabets[18] = "S";
			alphabets[19] = "T";
			alphabets[20] = "U";
			alphabets[21] = "V";
			alphabets[22] = "W";
			alphabets[23] = "X";
			alphabets[24] = "Y";
			alphabets[25] = "Z";
		}
		
		else {
			
			alphabets[0] = "a";
			alphabets[1] = "b";
			alphabets[2] = "c";
			alphabets[3] = "d";
			alphabets[4] = "e";
			alphabets[5] = "f";
			alphabets[6] = "g";
			alphabets[7] = "h";
			alphabets[8] = "i";
			alphabets[9] = "j";
			alphabets[10] = "k";
			alphabets[11] = "l";
			alphabets[12] = "m";
			alphabets[13] = "n";
			alphabets[14] = "o";
			alphabets[15] = "p";
			alphabets[16] = "q";
			alphabets[17] = "r";
			alphabets[18] = "s";
			alphabets[19] = "t";
			alphabets[20] = "u";
			alphabets[21] = "v";
			alphabets[22] = "w";
			alphabets[23] = "x";
			alphabets[24] = "y";
			alphabets[25] = "z";
		}
		
		if(length <= 26) {
			for(int i=0; i<length; i++) {
				letterArray[i] = alphabets[i];
			}
		}
		// Past 26, each entry copies the one 26 places earlier, so a length of 30 ends with A, B,
		// C, D after Z.
		if(length > 26) {
			for(int i=0; i<26; i++) {
				letterArray[i] = alphabets[i];
			}
			for(int i=26; i<length; i++) {
				letterArray[i] = letterArray[i-26];
			}
		}

		return letterArray;
	}
	
}
