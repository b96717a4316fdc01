function [list, text] = varptmread(varargin)
%VARPTMREAD Read variable modifications from a text file.
%   [LIST, TEXT] = VARPTMREAD(FOLDER, FILE) reads 'residues mod [positions]' lines, positions
%   separated by commas, into VARPTMSET's list. FOLDER may be left out.
text = fileread(fullfile(varargin{:}));
list = [];
for line = regexp(text, '[^\r\n]*\S[^\r\n]*', 'match')
  words = strsplit(strtrim(line{1}));
  pos = sscanf([words{3:end} ''], '%f,')';
  if isempty(pos), pos = 0; end
  list = varptmset(list, 'residue', words{1}, 'mod', words{2}, 'pos', pos);
end
