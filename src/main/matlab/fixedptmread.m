function [list, text] = fixedptmread(varargin)
%FIXEDPTMREAD Read fixed modifications from a text file.
%   [LIST, TEXT] = FIXEDPTMREAD(FOLDER, FILE) reads 'residue mod' lines into FIXEDPTMSET's
%   list. FOLDER may be left out.
text = fileread(fullfile(varargin{:}));
list = [];
for line = regexp(text, '[^\r\n]*\S[^\r\n]*', 'match')
  words = strsplit(strtrim(line{1}));
  list = fixedptmset(list, 'residue', words{1}, 'mod', words{2});
end
