package es.ua.dlsi.im.corpus;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

public class SongNamesReader {
	private Hashtable<String,String> songs;
	private final static String[] V_WORDS_TO_REMOVE={"the", "and", "of", "de", "dj", "la", "a", "in", "die",
		"les", "to", "y", "del", "el", "der", "en", "for", "on", "no", "und", "da", "all", "le", "by", "og", "al", "at", "las", "das", "et", 
		"du", "lo", "des", "il"};
	/**
	 * Built lazily on first use. The set is not guarded, so concurrent first calls may both build
	 * it.
	 */
	private static TreeSet WORDS_TO_REMOVE=null;
	
	/**
	 * Removes common short words such as articles, conjunctions and prepositions
	 * ('the', 'a', 'el', 'la', 'las', 'and', 'of', 'de'...)
	 * 
	 * @param name
	 * @return normalized song name, keeping only [a-z] (with 'ñ' as 'n' and 'ç' as 'c')
	 */
	public static String normalizeName(String name) {
		if (WORDS_TO_REMOVE==null) {
			WORDS_TO_REMOVE=new TreeSet();
			for (int i=0;i<V_WORDS_TO_REMOVE.length;i++) {
				WORDS_TO_REMOVE.add(V_WORDS_TO_REMOVE[i]);
			}
		}
		
		StringBuffer sb=new StringBuffer();
		StringTokenizer st=new StringTokenizer(normalizeSongName(name.toLowerCase()), " _-"); // Division by words
		while (st.hasMoreTokens()) {
			String word=st.nextToken(); // Tokenized word
			if (!WORDS_TO_REMOVE.contains(word)) {
				sb.append(obtainOnlyAlpha(word));
			}
		}
		return sb.toString();
	}

	/**
	 * Digits and letters other than a-z, ñ and ç are dropped.
	 */
	private static StringBuffer obtainOnlyAlpha(String s1) {
		StringBuffer sb=new StringBuffer();
		for (int i=0;i<s1.length();i++) {
			if (s1.charAt(i)=='\u00f1') {
				sb.append('n');
			} else if (s1.charAt(i)=='\u00e7') {
				sb.append('c');
			} else if (s1.charAt(i)>='a' && s1.charAt(i)<='z'){
				sb.append(s1.charAt(i));
			}
		}
		return sb;
	}
	
	public static float max3(float a, float b, float c) {
		return a>b?(a>c?a:c):(b>c?b:c);
	}
	
	/**
	 * Length of the longest common subsequence, returned as a float. If either string is empty the
	 * result is 0.
	 */
	public static final float LCS(String a, String b){
		float[][] lcs = new float[a.length()+1][b.length()+1];

		if(a.length()==0&&b.length()==0)
			return 0;
		else if(a.length()==0)
			return 0;
		else if(b.length()==0)
			return 0;
		else{

			lcs[0][0]=0;
			for(int i=1;i<=a.length();i++)
				lcs[i][0]=0;
			for(int j=1;j<=b.length();j++)
				lcs[0][j]=0;
			for(int i=1;i<=a.length();i++){
				for(int j=1;j<=b.length();j++){
					if(a.charAt(i-1)==b.charAt(j-1))
						lcs[i][j]=lcs[i-1][j-1]+1;
					else
						lcs[i][j]=Math.max(lcs[i][j-1],lcs[i-1][j]);
				}
			}
			return lcs[a.length()][b.length()];
		}
	}

	public static int min3(int a, int b, int c) {
		return a<b?(a<c?a:c):(b<c?b:c);
	}
	
	public static int max3(int a, int b, int c) {
		return a>b?(a>c?a:c):(b>c?b:c);
	}	
	
	
	/**
	 * A substitution costs 2, the same as one deletion plus one insertion. The result is therefore
	 * the number of insertions plus deletions; for example, "abc" against "abd" gives 2.
	 */
	public static int stringEditDistance(String a, String b) {
		int[][] distance = new int[a.length()+1][b.length()+1];

		if(a.length()==0&&b.length()==0)
			return 0;
		else if(a.length()==0)
			return b.length();
		else if(b.length()==0)
			return a.length();
		else{

			distance[0][0]=0;
			for(int i=1;i<=a.length();i++)
				distance[i][0]=distance[i-1][0]+1; // i
			for(int j=1;j<=b.length();j++)
				distance[0][j]=distance[0][j-1]+1; // j
			for(int i=1;i<=a.length();i++){
				for(int j=1;j<=b.length();j++){
					int x=a.charAt(i-1)==b.charAt(j-1)?0:2;
					distance[i][j]=min3(distance[i-1][j-1]+x, distance[i][j-1]+1, distance[i-1][j]+1);
					if (distance[i][j]<0) distance[i][j]=0;
				}
				
			}
			return distance[a.length()][b.length()];
		}
	}

	/**
	 * A match scores +2, while a mismatch or a gap scores -1. No cell is raised to zero and the
	 * score is read from the final cell, so it covers both whole strings and can be negative. For
	 * example, "abc" against "abc" gives 6. If either string is empty the result is 0.
	 */
	public static int localAlignment(String a, String b) {
		int[][] score = new int[a.length()+1][b.length()+1];

		if(a.length()==0&&b.length()==0)
			return 0;
		else if(a.length()==0)
			return 0;
		else if(b.length()==0)
			return 0;
		else{

			score[0][0]=0;
			for(int i=1;i<=a.length();i++)
				score[i][0]=0;
			for(int j=1;j<=b.length();j++)
				score[0][j]=0;
			for(int i=1;i<=a.length();i++){
				for(int j=1;j<=b.length();j++){
					int x=a.charAt(i-1)==b.charAt(j-1)?2:-1;
					score[i][j]=max3(score[i-1][j-1]+x,score[i][j-1]-1,score[i-1][j]-1);
				}
			}
			return score[a.length()][b.length()];
		}
	}
	

	/**
	 * Removes everything AFTER chars indicating there a foreign lyrics, alternate name, or strange information after the name of song. E.g.:
	 * "Jingle Bills [Alvin & The Chopmunks]", "Carro sin Remix / Viejas Sensac." remove [Alvin & The Chopmunks] and "/ Viejas Sensac."
	 * 
	 * 
	 * @param name
	 * @return Name of song removing useless
	 */
	public static String normalizeSongName(String name) {
		// The result keeps the text up to and including the earliest separator; for example, "Song
		// (live)" gives "Song (". normalizeName later drops the separator itself because it is not
		// a letter.
		char[] separators={'#','/','[','('};
		int min=name.length();
		for (int i=0;i<separators.length;i++) {
			int p=name.indexOf(separators[i]);
			if (p!=-1 && p<min) {
				min=p;
			}
		}
		if (min<=0) {
			return "";
		} else {
			return name.substring(0, Math.min(min+1, name.length()));
		}
	}

	
	/**
	 * Reads a file called songs.txt from the path taking normalized names
	 * 
	 * @param path the path with a file songs.txt
	 * @throws IOException if songs.txt is missing or cannot be read
	 */
	private void readSongs(String path) throws IOException {
		this.songs=new Hashtable<String,String>();
		File f = new File(path, "songs.txt");
		if (!f.exists()) 
			throw new FileNotFoundException("The songs.txt has not been found in path: '"+path+"'");
		BufferedReader br = new BufferedReader(new FileReader(f));
		try {
			String currentLine = null;
			while((currentLine = br.readLine()) != null) {
			    // normalizeName already cuts at separators, and normalizeSongName is
			    // applied again to its result. The normalized title is the key and the raw
			    // line is the value. Among lines that normalize alike, only the first is
			    // kept.
			    String nSong=normalizeSongName(normalizeName(currentLine));
				if (nSong.length()>0 && !songs.containsKey(nSong)) {
					this.songs.put(nSong, currentLine);
				}
			}
		} finally {
			br.close();
		}
	}

	public SongNamesReader(String path) throws IOException {
		this.readSongs(path);
	}	
	/**
	 * This returns the live map, not a copy.
	 */
	public final Hashtable<String, String> getSongs() {
		return songs;
	}
	
	public Set<String> getNormalizedSongNames() {
		return this.songs.keySet();
	}
	
	public String getSongName(String normalizedName) {
		return songs.get(normalizedName);
	}
	

	public static final void main(String[] args) throws Exception {
		if (args.length!=1) {
			throw new Exception("Use: SongNamesReader <path>");
		}
		SongNamesReader s=new SongNamesReader(args[0]);
		for (Map.Entry em :s.getSongs().entrySet()) {
			System.out.println(em.getKey()+"="+em.getValue());
		}
	}


}
