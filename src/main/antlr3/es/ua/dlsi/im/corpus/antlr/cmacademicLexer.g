/*
 * Tokens of classical-music file names, read by cmacademicParser. The token types are those of
 * the parser, taken from imports/cmacademic.tokens. The keyword rules stand before ID, so a
 * keyword wins and a longer word is an ID.
 */
lexer grammar cmacademicLexer;

options {
	tokenVocab = cmacademic;
}

@header {
package es.ua.dlsi.im.corpus.antlr;
}

@members {
	/**
	 * As in the parser, an error is printed and thrown, so a character that no token takes
	 * stops the decoding instead of being skipped.
	 */
	public void emitErrorMessage(String msg) {
		System.err.println(msg);
		throw new RuntimeException(msg);
	}
}

T__14 : 'num' ;

FORM : 'sonata' | 'sonatina' | 'symphony' | 'concerto' | 'quartet' | 'trio' | 'mass' | 'requiem'
	| 'prelude' | 'fugue' | 'suite' ;

MASS : 'kyrie' | 'gloria' | 'credo' | 'sanctus' | 'benedictus' | 'agnusdei' ;

CATALOG : 'K' | 'BWV' | 'op' | 'Hob' | 'D' | 'HWV' | 'RV' ;

TEMPO : 'largo' | 'lento' | 'adagio' | 'andante' | 'andantino' | 'moderato' | 'allegretto'
	| 'allegro' | 'vivace' | 'presto' ;

EXT : 'mid' | 'kar' ;

MOV : 'MOV' ;

SEP : '-' ;

SEP2 : '.' | '_' ;

INT : '0'..'9'+ ;

ID : ('a'..'z' | 'A'..'Z')+ ;
