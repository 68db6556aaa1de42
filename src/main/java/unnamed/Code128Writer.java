package unnamed;

import java.util.Hashtable;

public final class Code128Writer extends OneDimensionalWriter
{
    /**
     * Encode barcode contents using CODE 128 coding
     *
     * @param contents String which means the text need to be encoded.
     * @param encodeFormat Encode format, here must be
     *        {@link BarcodeType#CODE_128}.
     * @param width Barcode image width.
     * @param height Barcode image height.
     * @param hints Encode params.
     * @return Matrix which represents the encoded barcode image.
     * @throws EncodeException If encoding fails.
     */
    @Override
    public BarcodeMatrix encode(String contents, BarcodeType encodeFormat, int width, int height,
            Hashtable hints) throws EncodeException
    {
        if (encodeFormat != BarcodeType.CODE_128)
        {
            throw new IllegalArgumentException(new StringBuffer().append(
                    "Can only encode CODE_128, but got ").append(encodeFormat).toString());
        }

        return super.encode(contents, encodeFormat, width, height, hints);
    }

    /**
     * Encode contents text to Code128 1D barcode. Not allowed to use this
     * method unless you know what you are doing.
     *
     * @param contents String which means the text need to be encoded.
     * @return Byte array which represents the encoded barcode image.
     */
    @Override
    public byte[] encodePattern(String contents)
    {
        int length = contents.length();

        // Exactly 80 characters is still accepted; only 81 or more throws.
        if (length > 80)
            throw new IllegalArgumentException(new StringBuffer().append(
                    "Requested contents should be less than 80 digits long, but got ").append(
                    length).toString());

        // fixed width of start, check digit and stop patterns
        int codeCount = 35;

        // Under Code 128 the fixed 35 modules are 11 for start, 11 for the check symbol and 13 for
        // stop. Characters below space (32) give a negative table index and throw.
        for (int i = 0; i < length; i++)
        {
            // ASCII - 32
            int[] charPattern = Code128Patterns.PATTERNS[contents.charAt(i) - 32];
            for (int j = 0; j < charPattern.length; j++)
            {
                codeCount += charPattern[j];
            }
        }

        byte[] result = new byte[codeCount];
        int pos = 0;

        // start pattern
        int[] startPattern = Code128Patterns.PATTERNS[104];
        // Symbol 104 is Start Code B, in which a character's value is its code minus 32.
        pos += writeRuns(result, pos, startPattern, 1/* startColor */);

        // Worked example for "A" (value 33): 104 + 33×1 = 137, and 137 % 103 = 34 selects the
        // check symbol.
        int checkSum = 104;



        for (int i = 0; i < length; i++)
        {
            char c = contents.charAt(i);
            //ASCII - 32
        	int index = c - 32;
            // Weights start at 1 for the first data character. With at most 80 characters the sum
            // cannot overflow an int.
            checkSum += index * (i + 1);
            int[] currentPattern=Code128Patterns.PATTERNS[index];
           int weight= writeRuns(result, pos, currentPattern, 1);
        	pos +=weight;
        }

        int[] checkPattern = Code128Patterns.PATTERNS[checkSum % 103];
        pos += writeRuns(result, pos, checkPattern, 1/* Start color */);

        // Stop block.
        int[] stopPattern = Code128Patterns.PATTERNS[106];
        writeRuns(result, pos, stopPattern, 1/* Start color */);

        return result;
    }
}
